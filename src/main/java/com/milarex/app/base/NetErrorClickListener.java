/*
 * Sends clicks on the network-error view to BaseNetErrorActivity.onClick through ButterKnife's
 * debouncing base, which ignores further clicks until its re-enable step runs on the main thread.
 */
package com.milarex.app.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetErrorClickListener extends DebouncingOnClickListener {
    final BaseNetErrorActivity activity;
    NetErrorClickListener(BaseNetErrorActivity_ViewBinding binding, BaseNetErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
