/*
 * Binds H5Activity's views: the constructor finds each view in the source by ID, casts it and
 * writes it into the activity's package-visible fields, and gives the back icon a click listener.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.milarex.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View backView;

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is missing or of the wrong type, with the quoted
    // field name in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.holderView = Utils.findRequiredView(source, R.id.holder_view, "field 'holderView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // The back view is kept here so unbind can detach its listener after the activity's field is
    // nulled.
    backView = view;
    view.setOnClickListener(new H5ClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.h5_webview, "field 'mWebview'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.h5_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.holderView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mWebview = null;
    target.mProgress = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
