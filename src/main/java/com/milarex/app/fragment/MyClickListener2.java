package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the second row to linearLayoutOnClick.
 */
class MyClickListener2 extends DebouncingOnClickListener {
    final MyFragment fragment;

    MyClickListener2(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.linearLayoutOnClick(v);
    }
}
