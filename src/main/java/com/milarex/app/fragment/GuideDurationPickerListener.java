/*
 * Receives integer picker selections but changes nothing: the constructor keeps no reference and
 * onItemSelected has an empty body.
 */
package com.milarex.app.fragment;

import com.milarex.app.bean.IntegerPickerItem;

import top.defaults.view.PickerView;

class GuideDurationPickerListener implements PickerView.OnItemSelectedListener<IntegerPickerItem> {
    GuideDurationPickerListener(GuideFragment guideFragment) {
    }

    @Override
    public void onItemSelected(IntegerPickerItem pickerItem) {
    }
}
