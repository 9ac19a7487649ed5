/*
 * Fragment counterpart of BaseH5Activity that always turns scripts on through the shared
 * setupWebView, so getWebView must return the bound view once initSystem has run. Progress events
 * update an optional thin bar, created lazily inside the WebView and hidden once a load reaches
 * 100. onDestroyView runs onCleanup while the bindings still exist, then unbinds and drops the
 * bar.
 */
package com.milarex.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the web page tab: binds the layout, runs initSystem, applies the page settings with the
 * script bridge, then initWebView. An optional progress line sits on top of the page.
 */
public abstract class BaseH5Fragment extends RxFragment {
  protected WebChromeClient webChromeClient = new H5FragmentChromeClient(this);
  protected WebViewClient webViewClient = new H5FragmentWebViewClient(this);
  private Unbinder unbinder;
  /**
   * Created on the first setProgressVisible(true); while it is null no bar is drawn and progress
   * goes only to subclasses.
   */
  private ProgressBar progressBar;

  @LayoutRes
  protected abstract int getLayoutId();

  protected abstract void initSystem();

  protected abstract WebView getWebView();

  protected abstract void initWebView();

  protected abstract void onCleanup();

  protected abstract void onProgressChanged(int newProgress);

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    initSystem();
    // Scripts are always enabled here, unlike the activity, where the subclass chooses.
    BaseH5Activity.setupWebView(getWebView(), getActivity(), true);
    initWebView();
    return view;
  }

  @Override
  public void onDestroyView() {
    // Runs before unbind, so onCleanup can still reach the bound WebView.
    onCleanup();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    // The bar belonged to the old WebView; clearing it lets a recreated view get a fresh bar.
    progressBar = null;
    super.onDestroyView();
  }

  /** Shows or hides a thin progress line at the top of the page. */
  protected void setProgressVisible(boolean visible) {
    if (visible && progressBar == null) {
      progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
      // The bar is added as a child of the WebView, spanning its width at a height of 6 pixels.
      getWebView().addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
    }
    if (progressBar != null) {
      progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  void onWebProgressChanged(int newProgress) {
    if (progressBar != null) {
      progressBar.setProgress(newProgress);
      // Progress 40 shows the bar at 40; progress 100 hides it until a later load reports less
      // than 100.
      progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
    // Subclasses hear every progress value, whether or not a bar exists.
    onProgressChanged(newProgress);
  }

  void onWebTitleReceived(WebView view, String title) {
  }

  protected void onWebPageFinished(WebView view, String url) {
  }

  protected void onWebReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
  }

  protected void onWebReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
  }
}
