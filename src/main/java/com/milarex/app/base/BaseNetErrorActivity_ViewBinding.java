/*
 * Binds the retry view of the no-network screen. The constructor looks the view up, stores it on
 * the activity and attaches a NetErrorClickListener; unbind detaches the listener and clears the
 * field.
 */
package com.milarex.app.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class BaseNetErrorActivity_ViewBinding implements Unbinder {
  private BaseNetErrorActivity target;

  @UiThread
  public BaseNetErrorActivity_ViewBinding(BaseNetErrorActivity target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.net_error_retry, "field 'retryView' and method 'onClick'");
    target.retryView = view;
    view.setOnClickListener(new NetErrorClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNetErrorActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryView.setOnClickListener(null);
    target.retryView = null;
  }
}
