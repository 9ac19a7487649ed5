/*
 * Drives the two reward-video screens under Robolectric and checks how each one ends and how it
 * moves the "insp_video_stage" preference. The play helper starts a screen and runs the DeviceHost
 * loop until the screen finishes. It then reads the result through the Robolectric shadow: result
 * code 2002, "reqcode" 2001 and a "state" extra. Preferences persist across the calls inside one
 * test, so each stage assertion depends on the plays before it. Injected SDK failures are expected
 * to affect only the next load.
 */
package com.milarex.app.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bumptech.glide.load.LoadUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.milarex.app.DeviceHost;
import com.milarex.app.advert.tencent.NRewardVideoActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** Reward videos: loaded, shown, their stage counted, finished with result 2002 and the state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RewardVideoTest {
    private final DeviceHost host = new DeviceHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the reward screen until it finishes; answers its state (1 watched, -1 failed). */
    private int play(Class<? extends Activity> type, boolean picture) throws Exception {
        Activity activity = host.start(new Intent(app, type));
        // The short run lets the ad load and appear before the optional picture and before the
        // finish deadline starts.
        host.run(300);
        if (picture) host.picture("J15-reward-video");
        // This is a wall-clock deadline of six seconds, polled in 100 ms host steps, so a screen
        // that never finishes ends the loop instead of hanging the test.
        long end = System.currentTimeMillis() + 6000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) host.run(100);
        // The check comes after the loop so a timeout fails here, before any result of a
        // still-running screen is read.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(2002, shadow.getResultCode());
        assertEquals(2001, shadow.getResultIntent().getIntExtra("reqcode", 0));
        // A missing "state" extra would read as 0 here, which is also the "closed without reward"
        // value; the last test uses -9 as its default to tell them apart.
        return shadow.getResultIntent().getIntExtra("state", 0);
    }

    @Test
    public void rewardVideoFinishesWithItsState() throws Exception {
        assertEquals(1, play(CRewardVideoActivity.class, true));
        // One successful first-SDK play moves the stage from 0 to 1.
        assertEquals(1, LoadUtils.getPreferenceInt(app, "insp_video_stage"));
    }

    @Test
    public void stagesAndFailures() throws Exception {
        // A failed first-SDK load still counts: state -1, and the stage goes 0 to 1.
        TTAdSdk.setNextLoadFails(40000, "no fill");
        assertEquals(-1, play(CRewardVideoActivity.class, false));
        assertEquals(1, LoadUtils.getPreferenceInt(app, "insp_video_stage"));
        // The next load succeeds, so the failure covered one load only, and the stage goes on to
        // 2.
        assertEquals(1, play(CRewardVideoActivity.class, false));
        assertEquals(2, LoadUtils.getPreferenceInt(app, "insp_video_stage"));
        // The second SDK's video starts the count again.
        assertEquals(1, play(NRewardVideoActivity.class, false));
        // A second-SDK play sets the stage back to 0 rather than incrementing it.
        assertEquals(0, LoadUtils.getPreferenceInt(app, "insp_video_stage"));
        GDTAdSdk.setNextLoadFails(5004, "no ad");
        assertEquals(-1, play(NRewardVideoActivity.class, false));
    }

    @Test
    public void aVideoClosedBeforeItsRewardGivesNoSuccess() {
        CRewardVideoActivity first = (CRewardVideoActivity) host.start(new Intent(app, CRewardVideoActivity.class));
        host.run(300);
        // The two callbacks are called by hand in the order the SDK would use when a video is
        // skipped.
        first.onSkippedVideo(); // the user skips: the SDK then closes without a reward
        first.onAdClose();
        // The expected state is 0, neither 1 nor -1; the -9 default makes a missing extra fail the
        // check.
        assertEquals(0, shadowOf(first).getResultIntent().getIntExtra("state", -9));
        NRewardVideoActivity second = (NRewardVideoActivity) host.start(new Intent(app, NRewardVideoActivity.class));
        host.run(300);
        // A second-SDK close with no reward callback before it also ends with state 0.
        second.onADClose();
        assertEquals(0, shadowOf(second).getResultIntent().getIntExtra("state", -9));
    }
}
