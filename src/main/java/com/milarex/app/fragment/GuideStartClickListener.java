/*
 * Once DebouncingOnClickListener admits a click, the clicked view goes straight to
 * GuideFragment.onViewClicked; nothing from the binding is stored.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder to GuideFragment.onViewClicked.
 */
class GuideStartClickListener extends DebouncingOnClickListener {
    final GuideFragment fragment;

    GuideStartClickListener(GuideFragment_ViewBinding binding, GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is forwarded uncast, unlike in the CheckBox listeners, so a view of any type
        // works.
        fragment.onViewClicked(v);
    }
}
