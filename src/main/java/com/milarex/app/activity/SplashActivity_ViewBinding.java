/*
 * Binds three SplashActivity fields to views found in source and clears them on unbind.
 * Utils.findRequiredViewAsType looks up each id and casts the view to the given class; if the view
 * is missing or of another type, it throws, and the quoted field text appears in the message.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.view.CircleProgress;
import com.milarex.app.R;

/**
 * 启动页
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.advContent = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'advContent'", RelativeLayout.class);
        target.skipLayout = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'skipLayout'", FrameLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.split_action_bar, "field 'progress'", CircleProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advContent = null;
        target.skipLayout = null;
        target.progress = null;
    }
}
