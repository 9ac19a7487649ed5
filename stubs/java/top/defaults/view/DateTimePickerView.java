// Stand-in for the picker views of top.defaults.view, which no registry serves: only the members this app
// calls. A date picker: three wheels (year, month, day) side by side, from January of last year up to
// today, starting on today.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerView extends LinearLayout {
    private static class NumberItem implements PickerView.PickerItem {
        final int value;
        final String unit;

        NumberItem(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String getText() {
            return value + unit;
        }
    }

    private final PickerView yearPicker, monthPicker, dayPicker;
    private final List<NumberItem> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();
    private final Calendar today = Calendar.getInstance();

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        int year = today.get(Calendar.YEAR);
        years.add(new NumberItem(year - 1, "年"));
        years.add(new NumberItem(year, "年"));
        yearPicker.setItems(years, item -> fillMonths());
        yearPicker.setSelectedItemPosition(1);
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH));
        dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private PickerView addPicker(Context context) {
        PickerView picker = new PickerView(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private boolean isThisYear() {
        return years.get(yearPicker.getSelectedItemPosition()).value == today.get(Calendar.YEAR);
    }

    /** The months of the chosen year, up to this month in this year. */
    private void fillMonths() {
        months.clear();
        int last = isThisYear() ? today.get(Calendar.MONTH) + 1 : 12;
        for (int m = 1; m <= last; m++) {
            months.add(new NumberItem(m, "月"));
        }
        monthPicker.setItems(months, item -> fillDays());
        monthPicker.setSelectedItemPosition(monthPicker.getSelectedItemPosition());
    }

    /** The days of the chosen month, up to today in this month. */
    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(years.get(yearPicker.getSelectedItemPosition()).value, monthPicker.getSelectedItemPosition(), 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (isThisYear() && monthPicker.getSelectedItemPosition() == today.get(Calendar.MONTH)) {
            last = today.get(Calendar.DAY_OF_MONTH);
        }
        days.clear();
        for (int d = 1; d <= last; d++) {
            days.add(new NumberItem(d, "日"));
        }
        dayPicker.setItems(days, null);
    }

    /** The chosen day, at midnight. */
    public Calendar getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(years.get(yearPicker.getSelectedItemPosition()).value, monthPicker.getSelectedItemPosition(),
                days.get(dayPicker.getSelectedItemPosition()).value);
        return c;
    }
}
