/*
 * Debounced click listener that passes each accepted click to HtmlActivity.onClick; the binding
 * argument is taken but not stored.
 */
package com.milarex.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HtmlClickListener extends DebouncingOnClickListener {
    final HtmlActivity activity;

    HtmlClickListener(HtmlActivity_ViewBinding binding, HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
