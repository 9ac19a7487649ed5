/*
 * Hands every debounced click, with its view, to MyFragment.linearLayoutOnClick; the binding
 * parameter is unused.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the third row to linearLayoutOnClick.
 */
class MyPrivacyClickListener extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyPrivacyClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // No cast is made; the fragment's single handler gets whichever view was clicked.
        fragment.linearLayoutOnClick(v);
    }
}
