package com.milarex.app.fragment;

import com.milarex.app.bean.IntegerPickerItem;

import top.defaults.view.PickerView;

class GuideIntervalPickerListener implements PickerView.OnItemSelectedListener<IntegerPickerItem> {
    GuideIntervalPickerListener(GuideFragment guideFragment) {
    }

    @Override
    public void onItemSelected(IntegerPickerItem pickerItem) {

        // Any item that is not an IntegerPickerItem throws ClassCastException here.
        IntegerPickerItem i = (IntegerPickerItem) pickerItem;
    }
}
