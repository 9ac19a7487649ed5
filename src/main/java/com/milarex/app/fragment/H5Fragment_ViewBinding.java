/*
 * Binds the WebView and the SmartRefreshLayout of an H5Fragment layout to its fields and clears
 * them on unbind; no listeners are installed here.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  /**
   * Both ids are required, so the lookup throws if either is missing.
   */
  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here rather than
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRefreshLayout = null;
  }
}
