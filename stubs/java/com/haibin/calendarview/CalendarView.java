// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app
// calls. Draws one month as a grid under a week bar (weeks start on Sunday), each day marked by the scheme
// the app gave it through setSchemeDate; a tap selects a day, a sideways fling (or scrollToNext /
// scrollToPre) turns the month, scrollToCurrent goes back to today.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the shown month as a seven-column grid under a week bar, sized by the month's row count,
 * and keeps the shown month and the selected day as its state. A tap is mapped to a day by dayAt.
 * A fling, scrollToNext or scrollToPre goes through turnMonth to scrollToCalendar. Each of these
 * paths ends in select, which moves the shown month, copies the day's scheme from the map,
 * redraws, and calls the select listener before the month listener. A year outside 1971 to 2055
 * reports out of range and changes nothing.
 */
public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971, MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int d = dayAt(e.getX(), e.getY());
                if (d > 0) {
                    select(day(showYear, showMonth, d), true);
                }
                return d > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) <= Math.abs(vy)) {
                    return false;
                }
                if (vx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** The days to mark, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        update();
    }

    /** Redraws the marks, and takes the selected day's scheme from the scheme map again. */
    public void update() {
        selected.setScheme(schemeOf(selected));
        invalidate();
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        select(target, false);
    }

    /** Shows the next month, selecting its first day (or today in today's month). */
    public void scrollToNext() {
        turnMonth(1);
    }

    public void scrollToPre() {
        turnMonth(-1);
    }

    private void turnMonth(int by) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1 + by, 1);
        int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1;
        scrollToCalendar(y, m, y == curYear && m == curMonth ? curDay : 1);
    }

    private void select(Calendar day, boolean isClick) {
        boolean monthChanged = day.getYear() != showYear || day.getMonth() != showMonth;
        showYear = day.getYear();
        showMonth = day.getMonth();
        day.setScheme(schemeOf(day));
        selected = day;
        if (monthChanged) {
            requestLayout();
        }
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(showYear, showMonth);
        }
    }

    private String schemeOf(Calendar day) {
        Calendar marked = schemes.get(day.toString());
        return marked == null ? "" : marked.getScheme();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** Column (0 = Sunday) of the first day, and the number of days, of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    private float weekBarHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return (getHeight() - weekBarHeight()) / rows();
    }

    private int dayAt(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) {
            return 0;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight()) / rowHeight());
        int d = row * 7 + col - firstColumn() + 1;
        return d >= 1 && d <= daysInMonth() && col < 7 ? d : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + rows() * 52 * density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    /** The colour each scheme text of this app is marked with; other schemes are not marked. */
    private static int colorOf(String scheme) {
        switch (scheme == null ? "" : scheme) {
            case "period":
                return 0xFFF06292;
            case "periodStart":
            case "periodEnd":
                return 0xFFD81B60;
            case "ovulation":
                return 0xFF8E24AA;
            case "yiyun":
                return 0xFFCE93D8;
            default:
                return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float bar = weekBarHeight();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(13 * density);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, bar / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        float row = rowHeight();
        float radius = Math.min(cell, row) * 0.4f;
        textPaint.setTextSize(15 * density);
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = first + d - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = bar + row * (index / 7) + row / 2;
            Calendar marked = schemes.get(day(showYear, showMonth, d).toString());
            int color = colorOf(marked == null ? null : marked.getScheme());
            if (color != 0) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(color);
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            if (selected.getYear() == showYear && selected.getMonth() == showMonth && selected.getDay() == d) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setStrokeWidth(2 * density);
                markPaint.setColor(0xFF333333);
                canvas.drawCircle(cx, cy, radius + 2 * density, markPaint);
            }
            boolean today = showYear == curYear && showMonth == curMonth && d == curDay;
            textPaint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textPaint.setColor(color != 0 ? 0xFFFFFFFF : 0xFF333333);
            canvas.drawText(today ? "今" : String.valueOf(d), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
