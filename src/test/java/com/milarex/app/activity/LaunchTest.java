/*
 * Follows a first launch from SplashActivity. The privacy dialog appears after about 200 ms.
 * Agreeing stores "user_argument" as 1 and continues to GuideActivity within 8 s, while
 * disagreeing leaves no activity in front. With the preference already stored, no dialog appears
 * and a permission request is made instead.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.DeviceHost;
import com.milarex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J1 on a first run: privacy dialog, agree or disagree, permissions, countdown, guide. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchTest {
    @Test
    public void agreeLeadsThroughPermissionsToTheGuide() {
        DeviceHost host = new DeviceHost();
        host.launch();
        host.run(200);
        // Returns the dialog currently shown, or null when there is none.
        Dialog dialog = DeviceHost.dialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.privacy_agree).performClick();
        Context app = host.current().getApplicationContext();
        // The agreement is saved as preference value 1, the same value the third test presets.
        assertEquals(1, LoadUtils.getPreferenceInt(app, "user_argument"));
        assertTrue(host.runUntil(GuideActivity.class, 8000));
    }

    @Test
    public void disagreeClosesTheApp() {
        DeviceHost host = new DeviceHost();
        host.launch();
        host.run(200);
        DeviceHost.dialog().findViewById(R.id.privacy_disagree).performClick();
        host.run(100);
        // A null current activity means the whole task was closed.
        assertNull(host.current());
    }

    @Test
    public void secondLaunchGoesStraightToThePermissionRequest() {
        DeviceHost host = new DeviceHost();
        // Set before launch so the splash screen reads it on start and skips the dialog.
        LoadUtils.putPreference(RuntimeEnvironment.getApplication(), "user_argument", 1);
        SplashActivity splash = (SplashActivity) host.launch();
        host.run(300);
        assertNull(DeviceHost.dialog());
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(host.runUntil(GuideActivity.class, 8000));
    }
}
