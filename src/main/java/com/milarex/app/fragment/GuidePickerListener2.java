package com.milarex.app.fragment;

import com.milarex.app.bean.IntegerPickerItem;

import top.defaults.view.PickerView;

class GuidePickerListener2 implements PickerView.b_2 {
    GuidePickerListener2(GuideFragment guideFragment) {
    }

    @Override
    public void a(PickerView.d pickerItem) {
        // Any item that is not an IntegerPickerItem throws ClassCastException here.
        IntegerPickerItem i = (IntegerPickerItem) pickerItem;
    }
}
