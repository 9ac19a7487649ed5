/*
 * Passes each click that the debounce check admits to HomeFragment.changeRadios as a CheckBox; the
 * binding argument is unused.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class HomeNoRadioListener extends DebouncingOnClickListener {
    final HomeFragment fragment;

    HomeNoRadioListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // castParam throws IllegalStateException, naming doClick and changeRadios, when the
        // clicked view is not a CheckBox.
        fragment.changeRadios(Utils.castParam(v, "doClick", 0, "changeRadios", 0, CheckBox.class));
    }
}
