/*
 * Binds the title, three navigation buttons and three pickers of a GuideFragment layout to its
 * fields, and later releases them. Each of prevBtn, startBtn and nextBtn is cast into its field,
 * kept here and given its own listener built from this binding and the target. The pickers are
 * bound without listeners. unbind may run once: it clears the target, nulls the seven fields and
 * detaches the three listeners.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Kept apart from the target's button fields so unbind can still remove their listeners after
   * nulling those fields.
   */
  private View prevBtnView;

  private View startBtnView;

  private View nextBtnView;

  /**
   * Must be called on the UI thread; a missing id or a view of another type makes the lookup throw
   * with the quoted description in its message.
   */
  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prev_btn, "field 'prevBtn' and method 'onViewClicked'");
    target.prevBtn = Utils.castView(view, R.id.prev_btn, "field 'prevBtn'", ImageButton.class);
    prevBtnView = view;
    view.setOnClickListener(new GuidePrevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new GuideStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", ImageButton.class);
    nextBtnView = view;
    view.setOnClickListener(new GuideNextClickListener(this, target));
    target.dateTimePickerView = Utils.findRequiredViewAsType(source, R.id.date_time_picker_view, "field 'dateTimePickerView'", DateTimePickerView.class);
    target.pickerView1 = Utils.findRequiredViewAsType(source, R.id.pickerView1, "field 'pickerView1'", PickerView.class);
    target.pickerView2 = Utils.findRequiredViewAsType(source, R.id.pickerView2, "field 'pickerView2'", PickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.prevBtn = null;
    target.startBtn = null;
    target.nextBtn = null;
    target.dateTimePickerView = null;
    target.pickerView1 = null;
    target.pickerView2 = null;

    prevBtnView.setOnClickListener(null);
    prevBtnView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
