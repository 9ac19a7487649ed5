/*
 * Builds this tab as a single scrollable item. onCreateView inflates a shell holding a
 * ParentRecyclerView, inflates the real content separately, binds that content with ButterKnife
 * and hands it as the only view to BaseRecyclerAdapter. It then runs initData, applyLayoutParams
 * and loadData in that order, so the bound views and the views list exist before any sizing. Taps
 * on the four menu rows open either the about screen or a web page in H5Activity. loadData
 * preloads an express ad only when the ad state is 1.
 */
package com.milarex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.aev.wdoh.core.view.adsortbent.ParentRecyclerView;
import com.milarex.app.R;
import com.milarex.app.activity.AboutUsActivity;
import com.milarex.app.activity.H5Activity;
import com.milarex.app.advert.ExpressAdHelper;
import com.milarex.app.base.BaseFragment;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.adsortbent.BaseRecyclerAdapter;
import com.uis.groupadapter.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

  /**
   * Holds only the inflated content view, which becomes the single item of the parent recycler.
   */
  private List<View> views;
  ParentRecyclerView parentRecycler;
  CardView actionCard;
  RelativeLayout actionBar;
  ImageView actionImg;
  View actionBg;
  LinearLayout content;
  RelativeLayout advContent;
  List<ImageView> icons;
  List<LinearLayout> lls;
  List<ImageView> arrows;

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my;
  }

  @Override
  protected void applyLayoutParams() {
    RelativeLayout.LayoutParams actionP = new RelativeLayout.LayoutParams(
        this.screenWidth,
        this.unit * 3 + this.statusBarHeight);
    // Margins come from the status bar height: with 24 px they are 24 on the left, right and
    // bottom and 36 on top.
    actionP.setMargins(statusBarHeight, statusBarHeight * 3 / 2, statusBarHeight, statusBarHeight);
    this.actionBar.setLayoutParams(actionP);
    // Half a unit shorter than the action bar: with unit 40 and a 24 px status bar, 124 against
    // 144.
    this.actionBg.setLayoutParams(new RelativeLayout.LayoutParams(
        this.screenWidth, this.unit * 5 / 2 + this.statusBarHeight));

    RelativeLayout.LayoutParams cardLP =
        new RelativeLayout.LayoutParams(this.screenWidth, this.unit * 3);
    cardLP.setMargins(this.unit / 3, 0, this.unit / 3, this.statusBarHeight);
    cardLP.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.actionCard.setLayoutParams(cardLP);

    // Integer math: unit 40 gives a 50 px square, unit 30 gives 37.
    LinearLayout.LayoutParams imgLp =
        new LinearLayout.LayoutParams(this.unit * 5 / 4, this.unit * 5 / 4);
    this.actionImg.setLayoutParams(imgLp);

    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(this.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    p.setMargins(this.statusBarHeight / 3, 0, this.statusBarHeight / 3, 0);
    this.content.setLayoutParams(p);

    // One LayoutParams object is shared by every row, so a later change to it changes them all.
    // Each row is half a status bar narrower than the screen.
    p = new LinearLayout.LayoutParams(this.screenWidth - this.statusBarHeight / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    p.setMargins(0, this.statusBarHeight / 2, 0, this.statusBarHeight / 2);

    for (LinearLayout l: this.lls) {
      l.setLayoutParams(p);
    }

    // Icons and arrows also share one half-unit square, which is 20 px with unit 40.
    LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(this.unit / 2, this.unit / 2);
    setLayoutParamsAll(this.icons, ip);
    setLayoutParamsAll(this.arrows, ip);

    // views must already hold the content view; onCreateView adds it before calling this method.
    GroupAdapter adapter = new BaseRecyclerAdapter(this.views);
    adapter.initGroup(10);
    this.parentRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
    this.parentRecycler.setAdapter(adapter);
    this.parentRecycler.setEnableConflict(true);
    this.parentRecycler.setEnableParentChain(false);
    this.parentRecycler.setEnableChildChain(true);
  }

  private void setLayoutParamsAll(List<ImageView> imgs, LinearLayout.LayoutParams p) {
    for (ImageView i: imgs) {
      i.setLayoutParams(p);
    }
  }

  /**
   * Maps each menu row id to a target. Every web page opens in H5Activity with a url, a title and
   * fullScreen off.
   */
  public void linearLayoutOnClick(View v) {
    int i = v.getId();
    Intent intent = new Intent();
    if (i == R.id.linear_layout01) {
      intent.setClass(this.getActivity(), AboutUsActivity.class);
    } else if (i == R.id.linear_layout02) {
      intent.setClass(this.getActivity(), H5Activity.class);
      intent.putExtra("url", "https://game.appservice.example/mmn/#/pages/Feedback");
      intent.putExtra("title", "意见反馈");
      intent.putExtra("fullScreen", false);
    } else if (i == R.id.linear_layout03) {
      // The policy and service pages get the app name and the company_* string resources attached
      // as parameters through CommonUtils.appendParams.
      String url = CommonUtils.appendParams("https://game.appservice.example/mmn/#/pages/policy", new String[][] {
          {"aname", getResources().getString(R.string.app_name)},
          {"cname", getResources().getString(R.string.company_name)},
          {"caddress", getResources().getString(R.string.company_address)},
          {"ctime", getResources().getString(R.string.company_time)},
          {"ctel", getResources().getString(R.string.company_tel)}
      });
      intent.setClass(this.getActivity(), H5Activity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", "隐私政策");
      intent.putExtra("fullScreen", false);
    } else if (i == R.id.linear_layout04) {
      String url = CommonUtils.appendParams("https://game.appservice.example/mmn/#/pages/service", new String[][] {
          {"aname", getResources().getString(R.string.app_name)},
          {"cname", getResources().getString(R.string.company_name)},
          {"caddress", getResources().getString(R.string.company_address)},
          {"ctime", getResources().getString(R.string.company_time)},
          {"ctel", getResources().getString(R.string.company_tel)}
      });
      intent.setClass(this.getActivity(), H5Activity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", "用户协议");
      intent.putExtra("fullScreen", false);
    }
    startActivity(intent);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootLayout = inflater.inflate(R.layout.fragment_my_parent, container, false);
    this.parentRecycler = (ParentRecyclerView) findView(rootLayout, R.id.parent_recycler);
    // Inflated without a parent because it is not added to rootLayout directly; it is shown as the
    // adapter's item instead.
    View v = inflater.inflate(getLayoutId(), null);
    // Binding targets the content view, where the bound ids live, and the unbinder goes into the
    // base class field.
    this.unbinder = ButterKnife.bind(this, v);
    this.views = new ArrayList<>();
    this.views.add(v);
    // applyLayoutParams must come after the binding and the views list, since it sizes the bound
    // views and builds the adapter from views.
    this.initData();
    this.applyLayoutParams();
    this.loadData();
    return rootLayout;
  }

  @Override
  protected void loadData() {
    // The built message is not used.
    new StringBuilder("loadAdv() state:").append(CommonUtils.getAdState(this.getContext())).toString();
    // MyAdCallback receives the result of the preload.
    if (CommonUtils.getAdState(this.getContext()) == 1) {
      ExpressAdHelper.getInstance(this.getActivity()).preload(0, 1, this.screenWidth, new MyAdCallback(this));
    }
  }
}
