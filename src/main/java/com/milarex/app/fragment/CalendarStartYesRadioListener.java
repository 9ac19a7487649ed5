/*
 * Forwards a click, debounced by Butterknife's base listener, to the calendar fragment's
 * changeRadios, passing the clicked view as a CheckBox.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class CalendarStartYesRadioListener extends DebouncingOnClickListener {
    final CalendarFragment fragment;

    CalendarStartYesRadioListener(CalendarFragment_ViewBinding binding, CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // castParam casts the view to CheckBox; if the cast fails, it throws with a message naming
        // doClick and changeRadios.
        fragment.changeRadios(Utils.castParam(v, "doClick", 0, "changeRadios", 0, CheckBox.class));
    }
}
