/*
 * Passes each debounced click on a home screen view straight to the fragment's onClick, along with
 * the view that was clicked.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;

    HomeClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
