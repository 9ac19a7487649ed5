package com.milarex.app.fragment;

import com.milarex.app.bean.IntegerPickerItem;

import top.defaults.view.PickerView;

class GuidePickerListener2 implements PickerView.OnItemSelectedListener<IntegerPickerItem> {
    GuidePickerListener2(GuideFragment guideFragment) {
    }

    @Override
    public void onItemSelected(IntegerPickerItem pickerItem) {

        // Any item that is not an IntegerPickerItem throws ClassCastException here.
        IntegerPickerItem i = (IntegerPickerItem) pickerItem;
    }
}
