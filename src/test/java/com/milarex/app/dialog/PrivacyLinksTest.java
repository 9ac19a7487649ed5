/*
 * Launches the app as a first run and takes the privacy dialog that DeviceHost reports. It checks
 * that the dialog's text carries exactly two LinkSpans and that each covers the title of its page.
 * The first link's click is checked through the next intent the application recorded. The second
 * is followed until H5Activity is the current screen, and its own intent is read. Both URLs are
 * expected to end with MyTabTest.COMPANY_PARAMS.
 */
package com.milarex.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.milarex.app.DeviceHost;
import com.milarex.app.R;
import com.milarex.app.activity.H5Activity;
import com.milarex.app.fragment.MyTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** J2: the two links in the first-run privacy dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyLinksTest {
    @Test
    public void theTwoLinksOpenTheServiceAndPolicyPagesWithTheCompanyDetails() throws Exception {
        DeviceHost host = new DeviceHost();
        host.launch();
        // The short run lets the dialog appear before it is looked up.
        host.run(200);
        Dialog dialog = DeviceHost.dialog();
        assertNotNull(dialog);
        TextView content = dialog.findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        // The test expects the spans in text order: the service agreement first, then the policy.
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        // The text between a span's start and end is the visible link text.
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        links[0].onClick(content);
        // getNextStartedActivity takes the recorded intent off the application's list, so the
        // first click is checked without running the host.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), service.getComponent().getClassName());
        assertEquals("用户协议", service.getStringExtra("title"));
        assertEquals("https://docs.example/mmn/#/pages/service" + MyTabTest.COMPANY_PARAMS, service.getStringExtra("url"));

        links[1].onClick(content);
        // The host runs up to three seconds until H5Activity is current, so the second link is
        // followed as a real screen change.
        assertTrue(host.runUntil(H5Activity.class, 3000));
        H5Activity policy = (H5Activity) host.current();
        assertEquals("隐私政策", policy.getIntent().getStringExtra("title"));
        assertEquals("https://docs.example/mmn/#/pages/policy" + MyTabTest.COMPANY_PARAMS, policy.getIntent().getStringExtra("url"));
        host.picture("J2_policy_page");
    }
}
