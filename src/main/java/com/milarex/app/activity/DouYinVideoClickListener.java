/*
 * Routes each debounced click on the bound view to the video activity's onViewClicked; the clicked
 * view itself is not passed on.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DouYinVideoClickListener extends DebouncingOnClickListener {
    final DouYinVideoActivity activity;

    DouYinVideoClickListener(DouYinVideoActivity_ViewBinding viewBinding, DouYinVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
