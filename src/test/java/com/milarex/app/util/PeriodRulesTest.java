/*
 * Checks PeriodCalendarUtil's day states and day arithmetic, and MenstrualRepository's inserts,
 * updates and queries, all on dates in 2024. Before each test, a DeviceHost is created,
 * PeriodData.clear() is called and a fresh repository is opened. PeriodCalendarUtil.init binds a
 * user cycle and that repository in static state; later calls read whatever records the repository
 * holds at that moment. The cycle helper stores one record starting March 4 and inits a 5-day
 * period every 28 days from that start, and the expected states follow from those numbers.
 */
package com.milarex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.milarex.app.DeviceHost;
import com.milarex.app.PeriodData;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.db.MenstrualRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The rules J5, J6 and J8 rest on: the day states of PeriodCalendarUtil and the record store's queries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PeriodRulesTest {
    private MenstrualRepository store;

    @Before
    public void setUp() throws Exception {
        // The host is built only for its construction, which happens before PeriodData.clear() and
        // the new repository; the instance itself is not kept.
        new DeviceHost();
        PeriodData.clear();
        store = new MenstrualRepository();
    }

    /**
     * Uses the deprecated Date constructor, whose year counts from 1900 and month from 0, giving
     * local midnight; so d(3, 4) is March 4, 2024, a leap year in which February has 29 days.
     */
    private static Date d(int month, int day) {
        return new Date(2024 - 1900, month - 1, day);
    }

    /**
     * The record is inserted before init, so the util sees it from the start. Its length can
     * differ from the user's 5 days, which the test of a record's own length relies on.
     */
    private void cycle(int duration) {
        store.insert(new MenstrualBean(d(3, 4), duration));
        PeriodCalendarUtil.init(new UserMenstrualBean(d(3, 4), 5, 28), store);
    }

    @Test
    public void statesOfACycleForwardAndBackward() {
        PeriodCalendarUtil.init(new UserMenstrualBean(d(3, 4), 5, 28), store);
        assertEquals("", PeriodCalendarUtil.stateOfDate(d(3, 4))); // no records yet
        cycle(5);
        // With a start on 3-4, a 5-day period and a 28-day cycle: 3-4 to 3-8 (3-4 + 4) is the
        // period, 4-1 (3-4 + 28) is the next start, and 3-18 (4-1 - 14) is ovulation, with 3-13
        // and 3-22 marked yiyun on either side of it. The 2-x rows project backward: 28 days
        // before 3-4 in 2024 is 2-5, its period ends 2-9, and 2-19 (3-4 - 14) is ovulation.
        String[][] expected = {
                {"3-4", "periodStart"}, {"3-5", "period"}, {"3-8", "periodEnd"}, {"3-10", "security"},
                {"3-13", "yiyun"}, {"3-18", "ovulation"}, {"3-22", "yiyun"}, {"3-23", "security"}, {"4-1", "periodStart"},
                {"2-5", "periodStart"}, {"2-8", "period"}, {"2-9", "periodEnd"}, {"2-19", "ovulation"}, {"3-3", "security"}};
        for (String[] e : expected) {
            String[] md = e[0].split("-");
            // The date string is the assertion message, so a failure names the day that went
            // wrong.
            assertEquals(e[0], e[1], PeriodCalendarUtil.stateOfDate(d(Integer.parseInt(md[0]), Integer.parseInt(md[1]))));
        }
    }

    @Test
    public void periodBoundsAndCountsAroundADay() {
        cycle(5);
        assertEquals(d(3, 4), PeriodCalendarUtil.findPeriodStart(d(3, 7)));
        // From 3-6 the next end is 3-8, the fifth day of the period starting 3-4.
        assertEquals(d(3, 8), PeriodCalendarUtil.findNextPeriodEnd(d(3, 6)));
        Calendar from = Calendar.getInstance();
        from.setTime(d(3, 10));
        assertEquals(21, PeriodCalendarUtil.countDaysToNextPeriod(from)); // the days strictly before 4-1
        // daysBetween is signed: from 3-4 to 3-8 is 4 days forward, and the reverse is -4.
        assertEquals(4, PeriodCalendarUtil.daysBetween(d(3, 4), d(3, 8)));
        assertEquals(-4, PeriodCalendarUtil.daysBetween(d(3, 8), d(3, 4)));
    }

    @Test
    public void aRecordsOwnLengthCountsFromItsStart() {
        // A 7-day record runs from 3-4 to 3-10. stateOfDate still applies the user's 5 days, so it
        // puts 3-9 after the period, while stateOfDateWithPeriod replays the record's own 7 days.
        // With pending days set to 0, 3-10 (3-4 + 6) is the record's last day.
        cycle(7);
        assertEquals("security", PeriodCalendarUtil.stateOfDate(d(3, 9))); // alone: the user's length
        assertEquals("period", PeriodCalendarUtil.stateOfDateWithPeriod(d(3, 9))); // replayed from the start
        PeriodCalendarUtil.setPendingDays(0);
        assertEquals("periodEnd", PeriodCalendarUtil.stateOfDateWithPeriod(d(3, 10)));
    }

    @Test
    public void recordsOnePerStartNewestFirstAndMoved() {
        // A second insert for the same start date replaces the first, so length 6 wins over 5, two
        // records remain, and findAll lists 3-4 ahead of 2-5.
        store.insert(new MenstrualBean(d(3, 4), 5));
        store.insert(new MenstrualBean(d(3, 4), 6));
        store.insert(new MenstrualBean(d(2, 5), 5));
        assertEquals(2, store.findAll().size());
        assertEquals(d(3, 4), store.findAll().get(0).getStartDate());
        assertEquals(6, store.findLatest().getDruation());
        // The record for 3-4 with length 6 ends on 3-9; moving its start to 3-2 keeps that end, so
        // 3-2 through 3-9 makes 8 days.
        store.updateStartDate(d(3, 4), d(3, 2)); // two days earlier: two days longer
        assertEquals(8, store.findByDate(d(3, 2)).getDruation());
        store.updateDuration(d(3, 2), 4);
        assertEquals(4, store.findByDate(d(3, 2)).getDruation());
        store.close(); // as an activity's onDestroy does; the store opens again for writes
        store.deleteByDate(d(3, 2));
        assertNull(store.findByDate(d(3, 2)));
    }

    @Test
    public void rangesAndTheNearestRecord() {
        store.insert(new MenstrualBean(d(3, 4), 5));
        // The second argument is a signed day count from the date. 3-10 back 10 days reaches 2-29
        // and includes 3-4. 3-10 forward 8 days reaches 3-18 and misses it. 2-28 forward 8 days
        // reaches 3-7 and includes it. 3-14 back 10 days lands exactly on 3-4.
        assertEquals(1, store.findInRange(d(3, 10), -10).size());
        assertEquals(0, store.findInRange(d(3, 10), 8).size());
        assertEquals(1, store.findInRange(d(2, 28), 8).size());
        assertEquals(1, store.findInRange(d(3, 14), -10).size()); // a record at midnight on the lower bound's day
        // findNearest searches the same kind of span. 3-1 forward 8 days finds 3-4, and 3-14 back
        // 12 days (to 3-2) finds it too. 2-20 forward 8 days (to 2-28) and 3-30 back 12 days (to
        // 3-18) find nothing and give null.
        assertEquals(d(3, 4), store.findNearest(d(3, 1), 8).getStartDate());
        assertNull(store.findNearest(d(2, 20), 8));
        assertEquals(d(3, 4), store.findNearest(d(3, 14), -12).getStartDate());
        assertNull(store.findNearest(d(3, 30), -12)); // gives up at the bound (it looped before)
    }

    /** Lookups that find nothing end: the calendar and home ask them after the last record is unmarked. */
    @Test
    public void lookupsWithNothingToFindEnd() throws Exception {
        // The util is initialised but nothing is stored, so each lookup must return its empty
        // answer: an empty state, a null end, -1 days and a null record.
        PeriodCalendarUtil.init(new UserMenstrualBean(d(3, 4), 5, 28), store);
        assertEquals("", ended(() -> PeriodCalendarUtil.stateOfDateWithPeriod(d(3, 9))));
        assertNull(ended(() -> PeriodCalendarUtil.findNextPeriodEnd(d(3, 9))));
        assertEquals(-1, (int) ended(() -> PeriodCalendarUtil.countDaysToNextPeriod(Calendar.getInstance())));
        assertNull(ended(() -> store.findNearest(d(3, 9), 0)));
    }

    /** Runs a lookup on a thread of its own, so one that never ends fails the test instead of hanging it. */
    private static <T> T ended(Callable<T> lookup) throws Exception {
        // get throws TimeoutException after 10 seconds, which fails the test. An exception thrown
        // by the lookup comes out wrapped in ExecutionException. The daemon flag keeps a lookup
        // that never returns from holding the JVM open after the run.
        FutureTask<T> task = new FutureTask<>(lookup);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        return task.get(10, TimeUnit.SECONDS);
    }
}
