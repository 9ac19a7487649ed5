/*
 * Connects DouYinVideoActivity's RecyclerView and exit button to views in its layout and installs
 * the exit button's click listener; unbind clears both fields, detaches that listener, and throws
 * if called a second time.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class DouYinVideoActivity_ViewBinding implements Unbinder {
    private DouYinVideoActivity target;
    /**
     * Kept so unbind can detach the click listener after the target's exitBtn field has been
     * nulled.
     */
    private View exitBtnClickView;

    @UiThread
    public DouYinVideoActivity_ViewBinding(DouYinVideoActivity target, View view) {
        this.target = target;
        target.rvPage2 = Utils.findRequiredViewAsType(view, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
        // A missing rv_page2 or exit_btn id makes these lookups throw rather than leave a null
        // field.
        View view2 = Utils.findRequiredView(view, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
        target.exitBtn = Utils.castView(view2, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
        exitBtnClickView = view2;
        view2.setOnClickListener(new DouYinVideoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DouYinVideoActivity douYinVideoActivity = this.target;
        if (douYinVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        douYinVideoActivity.rvPage2 = null;
        douYinVideoActivity.exitBtn = null;
        exitBtnClickView.setOnClickListener(null);
        exitBtnClickView = null;
    }
}
