package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.util.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;


/** J1 for a returning user: privacy agreed and guide done; the open API's answer sets the ad state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturningLaunchTest {
    /** What the guide's submit leaves behind: agreed terms, a user record, a period record and init_guide_date 1. */
    public static DeviceHost returningUser() {
        DeviceHost host = new DeviceHost();
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        LoadUtils.putPreference(app, "user_argument", 1);
        PeriodData.storeGuide(-10);
        host.run(100);
        return host;
    }

    @After
    public void openAnswersAgain() {
        System.clearProperty("backend.open");
    }

    @Test
    public void openAnswerZeroLeadsToMainWithoutAds() throws Exception {
        System.setProperty("backend.open", "0");
        DeviceHost host = returningUser();
        // a later launch: the permissions were granted at the first, so none is asked for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.requiredPermissions);
        host.launch();
        assertTrue(host.screens.toString(), host.runUntil(MainActivity.class, 8000));
        assertEquals(0, CommonUtils.getAdState(host.current()));
        host.run(500);
        host.picture("J1-main");
    }
}
