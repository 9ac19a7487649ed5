/*
 * Exercises the calendar tab of MainActivity. PeriodData.openMain sets it up with a period that
 * began a given number of days before today. The test reads the state each day shows from the
 * fragment's calendarDates map, and the stored record from MenstrualRepository. Each tap on a
 * start or end check box is followed by a short host run so the record and the grid update before
 * the assertions. The first test marks and unmarks today as a start and checks read-only future
 * days, going back to today and the month change. The second ends a period that crosses into the
 * current month.
 */
package com.milarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.R;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.util.PeriodCalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

/** J8: the calendar tab's month grid, go-to-today, month change, and marking / unmarking start and end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarTest {
    @Test
    public void markingAStartShowsOnTheGridAndCanBeTakenBack() throws Exception {
        DeviceHost host = new DeviceHost();
        // The period begins 12 days ago.
        MainActivity main = PeriodData.openMain(host, -12);
        CalendarFragment cal = open(host, main);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to match the title's month number.
        assertEquals(main.getString(R.string.monthFormatStr, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), cal.titleTV.getText().toString());
        // The stored period covers five days, from -12 (start) through -8 (end); today, outside
        // it, shows "yiyun".
        assertEquals("periodStart", scheme(cal, -12));
        assertEquals("period", scheme(cal, -11));
        assertEquals("periodEnd", scheme(cal, -8));
        assertEquals("yiyun", scheme(cal, 0));
        assertEquals(View.VISIBLE, cal.editLL.getVisibility());

        // Index 0 of startRadios is "yes".
        tap(host, cal.startRadios.get(0)); // today is a start
        MenstrualRepository store = main.getRealmHelper();
        // The new record on today has a duration of 5, so days 0 to 4 become the new period.
        assertEquals(5, store.findByDate(PeriodData.day(0)).getDruation());
        assertEquals("periodStart", scheme(cal, 0));
        assertEquals("period", scheme(cal, 1));
        host.picture("calendar_marked");
        // Marking an existing start again is refused with the hint_start_clicked toast.
        tap(host, cal.startRadios.get(0)); // again: the wrong choice
        assertEquals(main.getString(R.string.hint_start_clicked), ShadowToast.getTextOfLatestToast());

        // Index 1 is "no": it deletes today's record, and the day shows "yiyun" again.
        tap(host, cal.startRadios.get(1)); // unmark
        assertNull(store.findByDate(PeriodData.day(0)));
        assertEquals("yiyun", scheme(cal, 0));
        // Saying "no" on a day that no longer starts a period gives the course_exist toast.
        tap(host, cal.startRadios.get(1)); // not a start day any more
        assertEquals(main.getString(R.string.course_exist), ShadowToast.getTextOfLatestToast());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // scrollToCalendar takes a 1-based month, hence the +1.
        cal.calendarView.scrollToCalendar(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        // Selecting a future day hides the edit controls and shows canLL instead.
        assertEquals(View.GONE, cal.editLL.getVisibility()); // later days are read-only
        assertEquals(View.VISIBLE, cal.canLL.getVisibility());
        // Going to today reselects today's date, hides the go-to-today button and brings the edit
        // controls back.
        cal.goTodayTV.performClick();
        assertEquals(now.get(Calendar.DAY_OF_MONTH), cal.calendarView.getSelectedCalendar().getDay());
        assertEquals(View.GONE, cal.goTodayTV.getVisibility());
        assertEquals(View.VISIBLE, cal.editLL.getVisibility());

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -12);
        // The selection moves back to the start day 12 days ago, which may lie in the previous
        // month.
        cal.calendarView.scrollToCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        // The radios reflect the selected day: the start question is answered yes, the end
        // question no.
        assertTrue(cal.startRadios.get(0).isChecked()); // a start day: "start: yes", "end: no"
        assertTrue(cal.endRadios.get(1).isChecked());
        cal.calendarView.scrollToPre();
        start.add(Calendar.MONTH, -1);
        // start was moved back one month, so the expected title is the month before the start
        // day's month.
        assertEquals(main.getString(R.string.monthFormatStr, start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1), cal.titleTV.getText().toString());
    }

    @Test
    public void markingAnEndAcrossAMonthShortensThePeriodAndUnmarkingRestoresIt() throws Exception {
        // the period begins two days before this month's 1st, and the 1st is marked as its end
        Calendar now = Calendar.getInstance();
        // Example: on the 17th, 1 - 17 = -16, and day(-16) is this month's 1st.
        int fromToday = 1 - now.get(Calendar.DAY_OF_MONTH);
        Date firstDay = PeriodData.day(fromToday);
        DeviceHost host = new DeviceHost();
        // The period begins two days before the 1st.
        MainActivity main = PeriodData.openMain(host, fromToday - 2);
        CalendarFragment cal = open(host, main);
        cal.calendarView.scrollToCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        // Before any change, the 1st falls inside the period.
        assertEquals("period", PeriodCalendarUtil.stateOfDateWithPeriod(firstDay));
        tap(host, cal.endRadios.get(0)); // the 1st is the end
        MenstrualRepository store = main.getRealmHelper();
        // Ending on the 1st leaves three days: fromToday - 2, fromToday - 1 and fromToday.
        assertEquals(3, store.findByDate(PeriodData.day(fromToday - 2)).getDruation());
        assertEquals("periodEnd", PeriodCalendarUtil.stateOfDateWithPeriod(firstDay));
        tap(host, cal.endRadios.get(0)); // again: the wrong choice
        // Marking the same end again is refused with the error_course_not_exist toast.
        assertEquals(main.getString(R.string.error_course_not_exist), ShadowToast.getTextOfLatestToast());
        tap(host, cal.endRadios.get(1)); // unmark: the user's length again
        // Removing the end brings back the duration of 5 that the period had before.
        assertEquals(5, store.findByDate(PeriodData.day(fromToday - 2)).getDruation());
        assertEquals("period", PeriodCalendarUtil.stateOfDateWithPeriod(firstDay));
    }

    /**
     * The fragment is found only after the tab click and a short run have attached it.
     */
    private static CalendarFragment open(DeviceHost host, MainActivity main) {
        main.findViewById(R.id.three).performClick();
        host.run(100);
        return PeriodData.tab(main, CalendarFragment.class);
    }

    /** The state the grid shows for today moved by `offset` days. */
    private static String scheme(CalendarFragment cal, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // The map is keyed by the string form of the day that toDay gives.
        return cal.calendarDates.get(PeriodCalendarUtil.toDay(c).toString()).getScheme();
    }

    private static void tap(DeviceHost host, CheckBox box) {
        box.performClick();
        host.run(50);
    }
}
