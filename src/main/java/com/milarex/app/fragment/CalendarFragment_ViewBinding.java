/*
 * Attaches the views of a CalendarFragment layout to its fields and wires their clicks, then
 * undoes both. The constructor looks up each required id in source, casts it and stores it on the
 * target. For clickable views it also keeps the view here and installs a listener built from this
 * binding and the target. unbind works only once: it drops the target, nulls every bound field and
 * detaches each listener it set.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.haibin.calendarview.CalendarView;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CalendarFragment target;

  /**
   * Clickable views are held here, alongside or instead of target fields, so unbind can still
   * reach them to remove their listeners.
   */
  private View goTodayView;

  private View startRadioView1;

  private View startRadioView2;

  private View endRadioView1;

  private View endRadioView2;

  /**
   * Must run on the UI thread. Each required lookup throws, with the quoted description in its
   * message, when the id is absent or the view has another type, so a layout lacking any of these
   * ids cannot be bound.
   */
  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.actionBarRL = Utils.findRequiredViewAsType(source, R.id.action_bar_rl, "field 'actionBarRL'", RelativeLayout.class);
    // Found as a plain View first so the same object can be cast into goTodayTV and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.go_today_tv, "field 'goTodayTV' and method 'onViewClick'");
    target.goTodayTV = Utils.castView(view, R.id.go_today_tv, "field 'goTodayTV'", TextView.class);
    goTodayView = view;
    view.setOnClickListener(new CalendarClickListener(this, target));
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.calendar_title_tv, "field 'titleTV'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.start_layout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.start_layout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.canLL = Utils.findRequiredViewAsType(source, R.id.can_ll, "field 'canLL'", LinearLayout.class);
    target.editLL = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLL'", LinearLayout.class);
    target.canTV = Utils.findRequiredViewAsType(source, R.id.can_tv, "field 'canTV'", TextView.class);
    target.advContent = Utils.findRequiredViewAsType(source, R.id.adv_content, "field 'advContent'", RelativeLayout.class);
    // The four radio views get listeners but no field of their own; the target reaches them only
    // through startRadios and endRadios below.
    view = Utils.findRequiredView(source, R.id.per_radio_btn, "method 'changeRadios'");
    startRadioView1 = view;
    view.setOnClickListener(new CalendarStartYesRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.month_radio_btn, "method 'changeRadios'");
    startRadioView2 = view;
    view.setOnClickListener(new CalendarStartNoRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.per_radio_btn2, "method 'changeEndRadios'");
    endRadioView1 = view;
    view.setOnClickListener(new CalendarEndYesRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.month_radio_btn2, "method 'changeEndRadios'");
    endRadioView2 = view;
    view.setOnClickListener(new CalendarEndNoRadioListener(this, target));
    // per_radio_btn and month_radio_btn are looked up again, now as CheckBox, giving a two-item
    // list in that order; required lookups never yield null, so nothing is filtered out.
    target.startRadios = Utils.listFilteringNull(new CheckBox[]{Utils.findRequiredViewAsType(source, R.id.per_radio_btn, "field 'startRadios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.month_radio_btn, "field 'startRadios'", CheckBox.class)});
    target.endRadios = Utils.listFilteringNull(new CheckBox[]{Utils.findRequiredViewAsType(source, R.id.per_radio_btn2, "field 'endRadios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.month_radio_btn2, "field 'endRadios'", CheckBox.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a repeated call throw
    // instead of clearing twice.
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarRL = null;
    target.goTodayTV = null;
    target.titleTV = null;
    target.calendarView = null;
    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.canLL = null;
    target.editLL = null;
    target.canTV = null;
    target.advContent = null;
    target.startRadios = null;
    target.endRadios = null;

    goTodayView.setOnClickListener(null);
    goTodayView = null;
    startRadioView1.setOnClickListener(null);
    startRadioView1 = null;
    startRadioView2.setOnClickListener(null);
    startRadioView2 = null;
    endRadioView1.setOnClickListener(null);
    endRadioView1 = null;
    endRadioView2.setOnClickListener(null);
    endRadioView2 = null;
  }
}
