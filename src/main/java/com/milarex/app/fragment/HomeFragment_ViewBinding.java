/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields, and attaches click listeners to the move-top button and the
 * two radios; unbind undoes all of it. The three clickable views are also kept here so that unbind
 * can detach their listeners after the fragment's fields are cleared.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View moveTopView;
  private View firstRadioView;
  private View secondRadioView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw if the id is missing from the layout or the view
    // has another type, so any layout change must keep these ids and classes.
    target.actionBarRL = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarRL'",
        RelativeLayout.class);
    target.top1LL = Utils.findRequiredViewAsType(source, R.id.home_top_one, "field 'top1LL'",
        LinearLayout.class);
    target.top2RL = Utils.findRequiredViewAsType(source, R.id.home_top_two, "field 'top2RL'",
        RelativeLayout.class);
    target.top3LL = Utils.findRequiredViewAsType(source, R.id.home_top_three, "field 'top3LL'",
        LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.nextDaysTV = Utils.findRequiredViewAsType(source, R.id.home_day, "field 'nextDaysTV'",
        TextView.class);
    target.nextDateTV = Utils.findRequiredViewAsType(source, R.id.home_next_date, "field 'nextDateTV'",
        TextView.class);
    target.nowInfoTV = Utils.findRequiredViewAsType(source, R.id.home_info, "field 'nowInfoTV'",
        TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_list,
        "field 'recyclerView'", RecyclerView.class);
    // home_move_top is looked up once, then cast for the field and reused to attach the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.home_move_top, "field 'moveTop' and method 'onClick'");
    target.moveTop = Utils.castView(view, R.id.home_move_top, "field 'moveTop'",
        FrameLayout.class);
    moveTopView = view;
    view.setOnClickListener(new HomeClickListener(this, target));
    target.textTV = Utils.findRequiredViewAsType(source, R.id.home_check_hint, "field 'textTV'",
        TextView.class);

    view = Utils.findRequiredView(source, R.id.home_radio01, "method 'changeRadios'");
    firstRadioView = view;
    view.setOnClickListener(new HomeYesRadioListener(this, target));
    view = Utils.findRequiredView(source, R.id.home_radio02, "method 'changeRadios'");
    secondRadioView = view;
    view.setOnClickListener(new HomeNoRadioListener(this, target));

    // The order here fixes the indexes selectRadio uses: home_radio01 at 0, home_radio02 at 1.
    target.radios = Utils.listFilteringNull(new CheckBox[]{
        Utils.findRequiredViewAsType(source, R.id.home_radio01, "field 'radios'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.home_radio02, "field 'radios'", CheckBox.class)
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // HomeFragment.dataSuccess relies on refreshLayout being null after this to skip its spinner
    // calls.
    target.actionBarRL = null;
    target.top1LL = null;
    target.top2RL = null;
    target.top3LL = null;
    target.refreshLayout = null;
    target.nextDaysTV = null;
    target.nextDateTV = null;
    target.nowInfoTV = null;
    target.recyclerView = null;
    target.moveTop = null;
    target.textTV = null;
    target.radios = null;

    // The listeners are removed so the views stop calling into the fragment.
    moveTopView.setOnClickListener(null);
    moveTopView = null;
    firstRadioView.setOnClickListener(null);
    firstRadioView = null;
    secondRadioView.setOnClickListener(null);
    secondRadioView = null;
  }
}
