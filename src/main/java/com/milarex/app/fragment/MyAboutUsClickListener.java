/*
 * Sends each click that the debounce check admits to MyFragment.linearLayoutOnClick, together with
 * the clicked view; the binding is not kept.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the first row to linearLayoutOnClick.
 */
class MyAboutUsClickListener extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyAboutUsClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is passed as it is; this listener adds nothing beyond the debounce.
        fragment.linearLayoutOnClick(v);
    }
}
