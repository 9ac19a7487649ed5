/*
 * Forwards each debounced click on a calendar view to the fragment's onViewClick, passing along
 * the view that was clicked.
 */
package com.milarex.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalendarClickListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarClickListener(CalendarFragment_ViewBinding binding, CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }
}
