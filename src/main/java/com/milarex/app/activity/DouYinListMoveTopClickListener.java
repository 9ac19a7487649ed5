package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as DouYinListBackClickListener: forwards debounced clicks to onClick, and viewBinding is not
 * kept.
 */
class DouYinListMoveTopClickListener extends DebouncingOnClickListener {
    final DouYinListActivity activity;

    DouYinListMoveTopClickListener(DouYinListActivity_ViewBinding viewBinding, DouYinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
