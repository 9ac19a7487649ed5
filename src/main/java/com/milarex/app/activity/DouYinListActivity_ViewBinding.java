/*
 * Connects DouYinListActivity's view fields to views found by id in the inflated layout and
 * installs click listeners on the back icon and the back-to-top layout. The constructor must run
 * before the activity touches those fields. unbind reverses it once, clearing the fields and
 * detaching both listeners.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DouYinListActivity_ViewBinding implements Unbinder {
    private DouYinListActivity target;
    /**
     * The clicked views are kept here as well as on the target, so unbind can still detach their
     * listeners after the target's fields are nulled.
     */
    private View backClickView;
    private View moveTopClickView;

    @UiThread
    public DouYinListActivity_ViewBinding(DouYinListActivity target, View view) {
        this.target = target;
        // findRequiredView throws with a message naming the field when the layout lacks the id,
        // instead of leaving a null field.
        View view2 = Utils.findRequiredView(view, R.id.head_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view2, R.id.head_back, "field 'mBack'", ImageView.class);
        backClickView = view2;
        view2.setOnClickListener(new DouYinListBackClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rec_view, "field 'mRecyclerView'", RecyclerView.class);
        View view3 = Utils.findRequiredView(view, R.id.move_top_layout, "field 'moveTop' and method 'onClick'");
        target.moveTop = Utils.castView(view3, R.id.move_top_layout, "field 'moveTop'", FrameLayout.class);
        moveTopClickView = view3;
        view3.setOnClickListener(new DouYinListMoveTopClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DouYinListActivity douYinListActivity = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (douYinListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        douYinListActivity.mBack = null;
        douYinListActivity.mTitle = null;
        douYinListActivity.mRefreshLayout = null;
        douYinListActivity.mRecyclerView = null;
        douYinListActivity.moveTop = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        moveTopClickView.setOnClickListener(null);
        moveTopClickView = null;
    }
}
