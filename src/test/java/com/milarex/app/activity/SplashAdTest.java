package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.load.LoadUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.util.CommonUtils;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;


/** J1's ad path: with ad state 1 the splash ad of the stored stage shows, then MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashAdTest {
    private final DeviceHost host = new DeviceHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The ad's view, put over the screen's own two children, or null. */
    private static View ad(SplashActivity splash) {
        return splash.adContainer.getChildAt(2);
    }

    @Test
    public void splashAdEndOpensMain() throws Exception {
        BackendServer.start();
        PeriodData.storeGuide(-5);
        LoadUtils.putPreference(app, "user_argument", 1);
        SplashActivity splash = (SplashActivity) host.launch();
        long end = System.currentTimeMillis() + 8000;
        while (ad(splash) == null && System.currentTimeMillis() < end) host.run(100);
        assertEquals(1, CommonUtils.getAdState(app));
        assertNotNull(ad(splash));
        host.picture("J15-splash-ad");
        assertTrue(host.runUntil(MainActivity.class, 6000));
        splash.startMainActivity(); // a late second call (the 3 s jump, or the ad's end) does nothing
        host.run(100);
        assertEquals(1, Collections.frequency(host.screens, "MainActivity"));
        // The first SDK's ad was shown: the next launch uses the second.
        assertEquals(1, LoadUtils.getPreferenceInt(app, "splash_ad_stage"));
    }

    /** A returning user's launch with the permissions granted earlier: the open API answers, the ad of the stage loads. */
    private SplashActivity splash(int stage) {
        BackendServer.start();
        PeriodData.storeGuide(-5);
        shadowOf(app).grantPermissions(SplashActivity.requiredPermissions);
        LoadUtils.putPreference(app, "user_argument", 1);
        LoadUtils.putPreference(app, "splash_ad_stage", stage);
        SplashActivity splash = (SplashActivity) host.start(new Intent(app, SplashActivity.class));
        host.run(1500);
        return splash;
    }

    @Test
    public void stageOneShowsTheSecondSdkAndResetsTheStage() {
        SplashActivity splash = splash(1);
        assertNotNull(ad(splash));
        assertEquals(0, LoadUtils.getPreferenceInt(app, "splash_ad_stage"));
        // Dismissed when its countdown is over.
        assertTrue(host.runUntil(MainActivity.class, 6000));
        // A later launch in the same process shows its ad on itself, not on the finished screen.
        SplashActivity later = splash(1);
        assertSame(later, ad(later).getContext());
    }

    @Test
    public void noFillMovesTheStageOn() {
        TTAdSdk.setNextLoadFails(40000, "no fill");
        SplashActivity first = splash(0);
        assertNull(ad(first));
        assertEquals(1, LoadUtils.getPreferenceInt(app, "splash_ad_stage"));

        GDTAdSdk.setNextLoadFails(5004, "no ad");
        SplashActivity second = splash(1);
        assertNull(ad(second));
        assertEquals(0, LoadUtils.getPreferenceInt(app, "splash_ad_stage"));
    }
}
