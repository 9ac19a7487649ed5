/*
 * Walks the three guide pages in order: start date, period length and cycle length. Moving between
 * pages uses next and prev buttons looked up on whichever page is in front. Submitting should
 * store a user record, a period record and a preference, then open MainActivity. PeriodData.clear
 * resets stored data first, so the checks see only this run's writes. The second test recreates
 * the activity and checks that navigation still works on the restored pages. Every step goes
 * through shown(), and tap() then runs 400 ms so the page change settles before the next lookup.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.R;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.db.UserMenstrualRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import top.defaults.view.PickerView;

/** J3: the three guide pages, next / prev, and submit storing what was picked and opening MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest {
    @Test
    public void submitStoresThePickedValuesAndOpensMain() throws Exception {
        DeviceHost host = new DeviceHost();
        Application app = RuntimeEnvironment.getApplication();
        PeriodData.clear();
        GuideActivity guide = (GuideActivity) host.start(new Intent(app, GuideActivity.class));
        host.run(100);
        // the date page: the day wheel (third) two days back; length 3..8: 5; cycle 26..35: 28
        PickerView days = (PickerView) ((LinearLayout) shown(guide, R.id.date_time_picker_view)).getChildAt(2);
        // Moving back two positions is expected to yield a start date of PeriodData.day(-2).
        days.setSelectedItemPosition(days.getSelectedItemPosition() - 2);
        tap(host, guide, R.id.next_btn);
        ((PickerView) shown(guide, R.id.pickerView1)).setSelectedItemPosition(2);
        tap(host, guide, R.id.next_btn);
        // Going back must keep the length wheel at position 2.
        tap(host, guide, R.id.prev_btn);
        assertEquals(2, ((PickerView) shown(guide, R.id.pickerView1)).getSelectedItemPosition());
        tap(host, guide, R.id.next_btn);
        ((PickerView) shown(guide, R.id.pickerView2)).setSelectedItemPosition(2);
        host.picture("guide_cycle");
        tap(host, guide, R.id.start_btn);

        // Waits up to 2000 ms of simulated time for MainActivity to come to the front.
        assertTrue(host.runUntil(MainActivity.class, 2000));
        UserMenstrualBean user = new UserMenstrualRepository().findFirst();
        assertEquals(PeriodData.day(-2), user.getStartDate());
        assertEquals(5, user.getDurationDays());
        assertEquals(28, user.getIntervalDays());
        MenstrualBean record = new MenstrualRepository().findLatest();
        assertEquals(PeriodData.day(-2), record.getStartDate());
        // The getter is spelled this way on the bean.
        assertEquals(5, record.getDruation());
        // A value of 1 marks the guide as done.
        assertEquals(1, LoadUtils.getPreferenceInt(app, "init_guide_date"));
        assertTrue(guide.isFinishing());
        host.picture("guide_main");
    }

    @Test
    public void aRecreatedGuideKeepsItsPages() throws Exception {
        DeviceHost host = new DeviceHost();
        PeriodData.clear();
        host.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        host.run(100);
        host.stack.get(0).recreate(); // a rotation: the system re-creates the three pages
        host.run(100);
        GuideActivity guide = (GuideActivity) host.current();
        // After recreation the date page must be in front; shown throws if it is not.
        shown(guide, R.id.date_time_picker_view);
        tap(host, guide, R.id.next_btn);
        shown(guide, R.id.pickerView1);
    }

    /** The view with this id on the page in front (each page holds all of them, most hidden). */
    private static View shown(GuideActivity guide, int id) {
        // Checks every fragment in turn and returns the first match. Each fragment must have a
        // view and contain the id, or the lookup throws NullPointerException.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            View view = page.getView().findViewById(id);
            // A view only counts when its page is user-visible, because hidden pages also hold
            // views with the same ids.
            if (page.getUserVisibleHint() && view.getVisibility() == View.VISIBLE) return view;
        }
        // The error names the resource id that was not found on a visible page.
        throw new AssertionError("not shown: " + id);
    }

    private static void tap(DeviceHost host, GuideActivity guide, int id) {
        shown(guide, id).performClick();
        // Gives the click's page change and debounce time to finish.
        host.run(400);
    }
}
