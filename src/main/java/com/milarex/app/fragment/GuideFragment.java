package com.milarex.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milarex.app.R;
import com.milarex.app.activity.GuideActivity;
import com.milarex.app.base.BaseFragment;
import com.milarex.app.bean.IntegerPickerItem;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

/**
 * One guide page. type 0 shows the date-time picker, 1 the duration picker and 2 the interval
 * picker. Any other value leaves all three as the layout had them.
 */
public class GuideFragment extends BaseFragment {

    private int type;
    TextView titleTV;
    DateTimePickerView dateTimePickerView;
    ImageButton prevBtn;
    ImageButton nextBtn;
    Button startBtn;
    PickerView pickerView1;
    PickerView pickerView2;
    private List<IntegerPickerItem> durationItems;
    private List<IntegerPickerItem> intervalItems;

    public GuideFragment() {
        super();
    }

    public GuideFragment(int type) {
        super();
        this.type = type;
        // kept in the arguments, so a page the system re-creates keeps its type
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getArguments() != null ? getArguments().getInt("type") : type;
        durationItems = new ArrayList<>();
        intervalItems = new ArrayList<>();
        // Duration choices run from 3 through 8 inclusive, six items. A picker position indexes
        // straight into this list.
        for (int i = 3; i < 9; i++) {
            durationItems.add(new IntegerPickerItem(i));
        }
        // Interval choices run from 26 through 35 inclusive, ten items.
        for (int i = 26; i < 36; i++) {
            intervalItems.add(new IntegerPickerItem(i));
        }
    }

    @Override
    protected void initViews() {
        // Integer division, so a unit of 90 gives a width of 60.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(unit * 2 / 3 , ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        prevBtn.setLayoutParams(backParams);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, unit);
        nameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startBtn.setLayoutParams(nameParams);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(unit * 2 / 3 , ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        nextBtn.setLayoutParams(editParams);
        pickerView1.setItems(durationItems,  new GuideDurationPickerListener(this));
        pickerView2.setItems(intervalItems,  new GuideIntervalPickerListener(this));
        switch (type) {
            case 0:
                titleTV.setText(R.string.recode_title);
                nextBtn.setVisibility(View.VISIBLE);
                dateTimePickerView.setVisibility(View.VISIBLE);
                // Screen width minus two units, e.g. 1080 - 2 * 90 = 900.
                dateTimePickerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 2 , LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            case 1:
                titleTV.setText(R.string.remind_day_title);
                prevBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                pickerView1.setVisibility(View.VISIBLE);
                // One third of the width left after one unit, e.g. (1080 - 90) / 3 = 330.
                pickerView1.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - unit) / 3 , LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            case 2:
                titleTV.setText(R.string.remind_before_end_title);
                prevBtn.setVisibility(View.VISIBLE);
                startBtn.setVisibility(View.VISIBLE);
                pickerView2.setVisibility(View.VISIBLE);
                pickerView2.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - unit) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the visible picker in the order date-time, duration, interval; the first visible wins.
     * Returns null when none is visible.
     */
    public Object getSelectedValue() {
        if (dateTimePickerView.getVisibility() == View.VISIBLE) {
            return dateTimePickerView.getSelectedDate();
        } else if (pickerView1.getVisibility() == View.VISIBLE){
            return durationItems.get(pickerView1.getSelectedItemPosition()).getDay();
        } else if (pickerView2.getVisibility() == View.VISIBLE) {
            return intervalItems.get(pickerView2.getSelectedItemPosition()).getDay();

        } else {
            return null;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews passes durationItems and intervalItems to the pickers, so initData must already
        // have filled them.
        initViews();
    }

    /**
     * Throws ClassCastException if this fragment is hosted by anything other than GuideActivity.
     */
    public void onViewClicked(View view) {
        ((GuideActivity) getActivity()).onGuideButtonClick(view);
    }
}
