/*
 * Forwards each click that passes Butter Knife's debouncing to the list activity's onClick, with
 * the clicked view, so the activity can branch on which view it was.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DouYinListBackClickListener extends DebouncingOnClickListener {
    final DouYinListActivity activity;

    DouYinListBackClickListener(DouYinListActivity_ViewBinding viewBinding, DouYinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
