/*
 * Binds HtmlActivity's views by ID into its fields and attaches a click listener to the back icon.
 * unbind reverses this, and calling it twice throws.
 */
package com.milarex.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  private View backView;

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mBack field and its click handler, so the view is found once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.html_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.html_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new HtmlClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.html_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.html_web_view, "field 'mWebView'", WebView.class);
    // The action bar is bound as a plain View because only its layout params are set.
    target.mActionbar = Utils.findRequiredView(source, R.id.actionbar_layout, "field 'mActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mWebView = null;
    target.mActionbar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
