/*
 * Connects SearchActivity's view fields to views found by id in a source view, and attaches click
 * listeners to five of them and touch listeners to the two sort buttons. The constructor fills
 * each field of the target and fails if a required id is missing or has the wrong type. unbind()
 * reverses this by nulling those fields and removing the listeners from the views kept here.
 */
package com.milarex.app.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds SearchActivity's views and listeners. unbind() undoes the binding and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second call is detected.
   */
  private SearchActivity target;

  /**
   * Views that get a click or touch listener are kept so unbind() can detach those listeners later.
   */
  private View mBackView;

  private View mBtnView;

  private View histCleanView;

  private View assoLayoutView;

  private View sortSalesView;

  private View sortPriceView;

  private View moveTopView;

  /**
   * Looks up each view with findRequiredView or findRequiredViewAsType, which throw with the given
   * description when the id is absent, while castView checks the class. The back, search,
   * history-clear, overlay and scroll-to-top views get click listeners, and the two sort buttons
   * get touch listeners.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new SearchBackClickListener(this, target));
    target.mSrchIcon = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'mSrchIcon'", ImageView.class);
    target.mSrchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSrchBarLayout'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.search, "field 'mBtn'", TextView.class);
    mBtnView = view;
    view.setOnClickListener(new SearchSubmitClickListener(this, target));
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagLayout'", ScrollView.class);
    target.hotTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_tag, "field 'hotTagFlowLayout'", TagFlowLayout.class);
    target.hisTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.his_tag, "field 'hisTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.his_search, "field 'histClean' and method 'onClick'");
    target.histClean = Utils.castView(view, R.id.his_search, "field 'histClean'", ImageView.class);
    histCleanView = view;
    view.setOnClickListener(new SearchClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.assoc, "field 'assoLayout' and method 'onClick'");
    target.assoLayout = Utils.castView(view, R.id.assoc, "field 'assoLayout'", FrameLayout.class);
    assoLayoutView = view;
    view.setOnClickListener(new SearchAssocClickListener(this, target));
    target.assoRecyclerView = Utils.findRequiredViewAsType(source, R.id.assoc_words, "field 'assoRecyclerView'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.type, "field 'sortGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.type_sale, "field 'sortSales' and method 'onTouch'");
    target.sortSales = Utils.castView(view, R.id.type_sale, "field 'sortSales'", RadioButton.class);
    sortSalesView = view;
    // Sort buttons take touch listeners rather than click listeners, so both press and release
    // reach the listener.
    view.setOnTouchListener(new SearchSalesTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.type_price, "field 'sortPrice' and method 'onTouch'");
    target.sortPrice = Utils.castView(view, R.id.type_price, "field 'sortPrice'", RadioButton.class);
    sortPriceView = view;
    view.setOnTouchListener(new SearchPriceTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.move_top, "field 'moveTop' and method 'onClick'");
    target.moveTop = Utils.castView(view, R.id.move_top, "field 'moveTop'", FrameLayout.class);
    moveTopView = view;
    view.setOnClickListener(new SearchMoveTopClickListener(this, target));
  }

  /**
   * Reads target and nulls it first, so a repeated call finds it null and throws. Then every bound
   * field of the activity is set to null and every kept view loses its listener, so the activity's
   * view fields must not be used afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSrchIcon = null;
    target.mSrchBarLayout = null;
    target.mEditText = null;
    target.mBtn = null;
    target.tagLayout = null;
    target.hotTagFlowLayout = null;
    target.hisTagFlowLayout = null;
    target.histClean = null;
    target.assoLayout = null;
    target.assoRecyclerView = null;
    target.dataLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.sortGroup = null;
    target.sortSales = null;
    target.sortPrice = null;
    target.moveTop = null;

    // Listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    histCleanView.setOnClickListener(null);
    histCleanView = null;
    assoLayoutView.setOnClickListener(null);
    assoLayoutView = null;
    sortSalesView.setOnTouchListener(null);
    sortSalesView = null;
    sortPriceView.setOnTouchListener(null);
    sortPriceView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
