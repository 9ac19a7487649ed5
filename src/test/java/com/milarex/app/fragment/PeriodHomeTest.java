/*
 * Checks the home tab's header texts and its yes/no radios (index 0 "yes", index 1 "no") against a
 * period record placed relative to today. PeriodData.openMain opens the main activity with that
 * record, and PeriodData.tab finds the HomeFragment, whose text views and radios the tests read
 * directly. After each tap, the test reads the record store through the activity's getRealmHelper
 * and the latest toast through ShadowToast.
 */
package com.milarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.R;
import com.milarex.app.db.MenstrualRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J5 and J6: the home tab's header for today, and marking a start or an end with its check boxes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PeriodHomeTest {
    @Test
    public void headerShowsTodaysStateAndMarkingAStartRecomputesIt() throws Exception {
        DeviceHost host = new DeviceHost();
        // The record starts 10 days before today, so today is day 11, and the next start is -10 +
        // 28 = 18 days away.
        MainActivity c = PeriodData.openMain(host, -10);
        HomeFragment home = PeriodData.tab(c, HomeFragment.class);
        // day 11 of a 28-day cycle: fertile, the next period in 18 days
        assertEquals(c.getString(R.string.state_fertile), home.nowInfoTV.getText().toString());
        assertEquals(c.getString(R.string.home_ask_start), home.textTV.getText().toString());
        assertEquals(c.getString(R.string.home_days_to_next, 18), home.nextDaysTV.getText().toString());
        // The expected date is today plus those 18 days. The month gets +1 because Calendar.MONTH
        // counts from 0, while the displayed month counts from 1.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 18);
        assertEquals(c.getString(R.string.home_next_date, next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH)),
                home.nextDateTV.getText().toString());
        host.picture("home_fertile");

        tap(host, home, 1); // "no" while not in a period: the wrong choice
        assertEquals(c.getString(R.string.home_not_in_period), ShadowToast.getTextOfLatestToast());
        // A rejected tap still leaves the tapped radio checked; only the toast tells the user it
        // was wrong.
        assertTrue(home.radios.get(1).isChecked());

        tap(host, home, 0); // "yes": the period starts today
        MenstrualRepository store = c.getRealmHelper();
        // Marking a start stores a five-day record beginning today, and the header switches from
        // the fertile state to day 1 of a period.
        assertEquals(5, store.findByDate(PeriodData.day(0)).getDruation());
        assertEquals(c.getString(R.string.state_period), home.nowInfoTV.getText().toString());
        assertEquals(c.getString(R.string.home_period_day, 1), home.nextDaysTV.getText().toString());
        assertTrue(home.radios.get(0).isChecked());
        host.picture("home_marked");

        tap(host, home, 0); // "yes" again: already marked
        assertEquals(c.getString(R.string.home_start_marked), ShadowToast.getTextOfLatestToast());
        tap(host, home, 1); // "no": the start is taken back
        // Unmarking deletes today's record, and the header falls back to the state it showed from
        // the record 10 days back.
        assertNull(store.findByDate(PeriodData.day(0)));
        assertEquals(c.getString(R.string.state_fertile), home.nowInfoTV.getText().toString());
    }

    @Test
    public void markingTheEndInAPeriodShortensIt() throws Exception {
        DeviceHost host = new DeviceHost();
        // The record starts two days before today, so today is day 3 of it, and the header asks
        // whether the period ended.
        MainActivity main = PeriodData.openMain(host, -2);
        HomeFragment home = PeriodData.tab(main, HomeFragment.class);
        assertEquals(main.getString(R.string.home_period_day, 3), home.nextDaysTV.getText().toString());
        assertEquals(main.getString(R.string.home_ask_end), home.textTV.getText().toString());
        tap(host, home, 0); // "yes, it ended" today
        // Ending it today cuts the record that began two days ago to 3 days: day -2, day -1 and
        // today.
        assertEquals(3, main.getRealmHelper().findByDate(PeriodData.day(-2)).getDruation());
        assertEquals(main.getString(R.string.home_period_last_day), home.nextDateTV.getText().toString());
        assertTrue(home.radios.get(0).isChecked());
    }

    /**
     * Runs the host for 50 after the click, so the fragment's handling, the toast and the record
     * write are done before the caller asserts.
     */
    private static void tap(DeviceHost host, HomeFragment home, int index) {
        home.radios.get(index).performClick();
        host.run(50);
    }
}
