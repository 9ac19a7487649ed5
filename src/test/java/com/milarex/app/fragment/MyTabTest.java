/*
 * Drives the main screen's fourth tab under Robolectric and checks where each of its four rows
 * leads. The test starts MainActivity through MainTabsTest.startMain and clicks R.id.four. It then
 * opens the about row, follows it into AboutUsActivity and back. The feedback and agreement rows
 * are checked only by the intents that clickRow reads from the application shadow, so those
 * activities are never created. Only the privacy policy intent is started, to see the URL its
 * WebView loads and the title it shows.
 */
package com.milarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.MainTabsTest;
import com.milarex.app.R;
import com.milarex.app.activity.AboutUsActivity;
import com.milarex.app.activity.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** J10: the My tab's rows open about us, feedback, privacy policy and user agreement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest {
    /** The app's name, company, address, time and phone, as the policy and service pages take them. */
    public static final String COMPANY_PARAMS = "/?&aname=米拉日历&cname=示例科技有限公司&caddress=示例市示例区示例路1号"
            + "&ctime=2021年1月1日&ctel=400-000-0000";

    /**
     * Clicks the row and takes the next started intent from the application's shadow, which
     * records the intent without creating the target activity. If the click starts nothing, the
     * result is null and the caller's first getComponent or getStringExtra throws.
     */
    private static Intent clickRow(DeviceHost host, MainActivity main, int row) {
        main.findViewById(row).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.run(50); // lets the debounced click listeners take clicks again
        return started;
    }

    @Test
    public void rowsOpenAboutFeedbackPolicyAndAgreement() throws Exception {
        DeviceHost host = new DeviceHost();
        MainActivity main = MainTabsTest.startMain(host);
        // The tab switch is followed by run(100), so the switch has finished before any row is
        // looked up by id.
        main.findViewById(R.id.four).performClick();
        host.run(100);

        main.findViewById(R.id.linear_layout01).performClick();
        // runUntil keeps the host running, within a bound of 2000, until AboutUsActivity is
        // current; the assertion fails if it never gets there.
        assertTrue(host.runUntil(AboutUsActivity.class, 2000));
        AboutUsActivity about = (AboutUsActivity) host.current();
        assertEquals("米拉日历 V1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.about_icon)).getDrawable());
        host.picture("J10_about_us");
        // The back view only finishes the about activity; the run(100) after it lets MainActivity
        // return to the top before current() is checked.
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
        host.run(100);
        assertTrue(host.current() instanceof MainActivity);

        // Feedback is checked by its intent's target class and extras alone; its H5 page is never
        // started.
        Intent feedback = clickRow(host, main, R.id.linear_layout02);
        assertEquals(H5Activity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("https://game.appservice.example/mmn/#/pages/Feedback", feedback.getStringExtra("url"));
        assertEquals("意见反馈", feedback.getStringExtra("title"));

        Intent agreement = clickRow(host, main, R.id.linear_layout04);
        // Like the policy below, the agreement page URL carries COMPANY_PARAMS appended after the
        // page path.
        assertEquals("https://game.appservice.example/mmn/#/pages/service" + COMPANY_PARAMS, agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        Intent policy = clickRow(host, main, R.id.linear_layout03);
        assertEquals("隐私政策", policy.getStringExtra("title"));
        // The default of true passed to getBooleanExtra makes a missing fullScreen extra fail the
        // check, so the intent must carry false explicitly.
        assertFalse(policy.getBooleanExtra("fullScreen", true));
        // Only this intent is started, so the test can check that H5Activity hands the url extra
        // to its WebView unchanged and shows the title extra in its own title view.
        H5Activity page = (H5Activity) host.start(policy);
        assertEquals("https://game.appservice.example/mmn/#/pages/policy" + COMPANY_PARAMS,
                shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
    }
}
