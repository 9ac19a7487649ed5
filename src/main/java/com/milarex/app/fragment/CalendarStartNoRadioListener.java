/*
 * Turns a debounced click into a call to the calendar fragment's changeRadios, with the clicked
 * view passed as a CheckBox.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class CalendarStartNoRadioListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarStartNoRadioListener(CalendarFragment_ViewBinding binding, CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // castParam fails with an exception that names doClick and changeRadios when the view has
        // the wrong type.
        fragment.changeRadios(Utils.castParam(v, "doClick", 0, "changeRadios", 0, CheckBox.class));
    }
}
