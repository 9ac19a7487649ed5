package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the third row to linearLayoutOnClick.
 */
class MyClickListener3 extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyClickListener3(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.linearLayoutOnClick(v);
    }
}
