/*
 * Debounced click listener that passes each accepted click to H5Activity.onClick; the binding
 * argument is taken but not stored.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ClickListener extends DebouncingOnClickListener {
    final H5Activity activity;

    H5ClickListener(H5Activity_ViewBinding binding, H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
