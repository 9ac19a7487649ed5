/*
 * Wraps a day count as a PickerView item whose shown text is the number followed by 天, so 7
 * displays as 7天.
 */
package com.milarex.app.bean;

import top.defaults.view.PickerView;

public class IntegerPickerItem implements PickerView.PickerItem {
    /**
     * 天数
     */
    private int day;

    public IntegerPickerItem(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String getText() {
        return day + "天";
    }

    public void setDay(int day) {
        this.day = day;
    }
}
