/*
 * Picker selections arrive here and are dropped; the fragment given to the constructor is not
 * stored, and onItemSelected does nothing.
 */
package com.milarex.app.fragment;

import com.milarex.app.bean.IntegerPickerItem;

import top.defaults.view.PickerView;

class GuideIntervalPickerListener implements PickerView.OnItemSelectedListener<IntegerPickerItem> {
    GuideIntervalPickerListener(GuideFragment guideFragment) {
    }

    @Override
    public void onItemSelected(IntegerPickerItem pickerItem) {
    }
}
