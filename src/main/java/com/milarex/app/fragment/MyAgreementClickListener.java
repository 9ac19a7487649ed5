/*
 * Each click admitted by DebouncingOnClickListener goes to MyFragment.linearLayoutOnClick with its
 * view; the binding argument is ignored.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the fourth row to linearLayoutOnClick.
 */
class MyAgreementClickListener extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyAgreementClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is handed over uncast; the only thing this listener does is the debounce.
        fragment.linearLayoutOnClick(v);
    }
}
