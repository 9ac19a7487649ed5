/*
 * Routes a debounced click to the calendar fragment's changeEndRadios and hands over the clicked
 * view as a CheckBox.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class CalendarEndNoRadioListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarEndNoRadioListener(CalendarFragment_ViewBinding binding, CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // castParam throws an exception naming both methods if the clicked view is not a CheckBox.
        fragment.changeEndRadios(Utils.castParam(v, "doClick", 0, "changeEndRadios", 0, CheckBox.class));
    }
}
