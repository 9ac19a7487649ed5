package com.milarex.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milarex.app.util.CommonUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the tab and guide fragments: binds the layout, then runs initData, applyLayoutParams and
 * loadData in that order. The loading / empty view is the host BaseActivity's.
 */
public abstract class BaseFragment extends RxFragment {
  public int screenWidth;
  public int statusBarHeight;
  /** Base size unit for the layouts (the launcher icon size). */
  public int unit;
  /** Position in the parent list that an ad callback scrolls to. */
  public int adPosition;
  protected Unbinder unbinder;

  @LayoutRes
  protected abstract int getLayoutId();

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    initData();
    applyLayoutParams();
    loadData();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  /** Reads the screen metrics; subclasses call super first. */
  protected void initData() {
    screenWidth = BaseApplication.getScreenWidth();
    statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
    unit = CommonUtils.getIconSize(getActivity());
  }

  protected void applyLayoutParams() {
  }

  protected void loadData() {
  }

  protected void initViews() {
  }

  /** The move-to-top view, or null. */
  protected View getScrollView() {
    return null;
  }

  /** Sizes the move-to-top view: a square of 0.9 unit, kept off the right and bottom edges. */
  protected void initScrollView() {
    View view = getScrollView();
    if (view == null || view.getLayoutParams() == null) {
      return;
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = params.height = unit * 9 / 10;
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, params.width / 2, unit * 6 / 5);
    }
    view.setLayoutParams(params);
  }

  protected View createLoadingView(ViewGroup parent) {
    return ((BaseActivity) getActivity()).createLoadingView(parent);
  }

  protected void showLoading(String msg, int layoutParam) {
    ((BaseActivity) getActivity()).showLoading(msg, layoutParam);
  }

  public void showStatusView(String msg, int state, int layoutParam) {
    ((BaseActivity) getActivity()).showEmptyState(msg, state, layoutParam);
  }

  protected String getStr(int resId, Object... args) {
    return args.length == 0 ? getString(resId) : getString(resId, args);
  }

  protected <T extends View> T findView(View view, int id) {
    return view.findViewById(id);
  }
}
