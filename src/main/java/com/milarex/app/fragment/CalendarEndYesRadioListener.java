/*
 * Sends a debounced click to CalendarFragment.changeEndRadios, giving it the clicked view cast to
 * CheckBox.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class CalendarEndYesRadioListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarEndYesRadioListener(CalendarFragment_ViewBinding binding, CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // If the clicked view is not a CheckBox, castParam throws instead of returning, so
        // changeEndRadios is never reached.
        fragment.changeEndRadios(Utils.castParam(v, "doClick", 0, "changeEndRadios", 0, CheckBox.class));
    }
}
