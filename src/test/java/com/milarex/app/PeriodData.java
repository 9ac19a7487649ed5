package com.milarex.app;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.db.UserMenstrualRepository;
import com.milarex.app.util.PeriodCalendarUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import io.realm.Realm;

/** Test data for the period jobs: an empty store, and what the guide stores (length 5, cycle 28). */
public final class PeriodData {
    private PeriodData() {
    }

    /** Midnight of today moved by the given days. */
    public static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return PeriodCalendarUtil.calendarToDate(c);
    }

    /** Empties the store and the calculator's kept state (the app keeps both for the whole process). */
    public static void clear() throws Exception {
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.delete(MenstrualBean.class);
            r.delete(UserMenstrualBean.class);
        });
        for (String name : new String[]{"selectedDay", "menstrualRepository"}) {
            Field field = PeriodCalendarUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        PeriodCalendarUtil.setPendingDays(0);
    }

    /** The guide's result (a period begun `startOffset` days from today), then MainActivity as the splash opens it. */
    public static MainActivity openMain(DeviceHost host, int startOffset) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        clear();
        storeGuide(startOffset);
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        host.run(100);
        return main;
    }

    /** What the guide's submit stores for a period begun `startOffset` days from today: a returning user's data. */
    public static void storeGuide(int startOffset) {
        new UserMenstrualRepository().insert(new UserMenstrualBean(day(startOffset), 5, 28));
        new MenstrualRepository().insert(new MenstrualBean(day(startOffset), 5));
        LoadUtils.putPreference(RuntimeEnvironment.getApplication(), "init_guide_date", 1);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }
}
