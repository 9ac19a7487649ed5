/*
 * Clicks that pass the debounce check are forwarded to MyFragment.linearLayoutOnClick with the
 * clicked view; nothing from the binding is stored.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the second row to linearLayoutOnClick.
 */
class MyFeedbackClickListener extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyFeedbackClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view goes on unchanged, so the shared fragment handler receives the clicked view
        // itself.
        fragment.linearLayoutOnClick(v);
    }
}
