/*
 * Robolectric tests that drive MainActivity through DeviceHost: startMain stores a returning
 * user's period data and starts the activity, and the tests then switch tabs, press back, toast
 * from a worker thread, recreate the activity or cut the network. Between steps, host.run advances
 * the main looper in real time, so fragment switches and posted work are checked only after such a
 * run. Each test builds its own DeviceHost, which also re-enables debounced clicks left off by an
 * earlier test.
 */
package com.milarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.milarex.app.base.BaseNetErrorActivity;
import com.milarex.app.fragment.CalendarFragment;
import com.milarex.app.fragment.H5Fragment;
import com.milarex.app.fragment.HomeFragment;
import com.milarex.app.fragment.MyFragment;
import com.milarex.app.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


/** J4: the four tabs, back to exit, and the net-error screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {
    /** Stores what the guide's submit stores for a returning user, then opens the main screen as the app does. */
    public static MainActivity startMain(DeviceHost host) {
        Application app = RuntimeEnvironment.getApplication();
        // An offset of -5 stores a period begun five days ago, together with the flag that marks
        // the guide as done.
        PeriodData.storeGuide(-5);
        // A short run before the start, so anything posted while storing is handled first.
        host.run(50);
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        // Work posted during the activity's setup has run before any test looks at the fragments.
        host.run(100);
        return main;
    }

    static Fragment shown(MainActivity main) {
        // Returns the first visible fragment in the manager's order, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragmentWithLabelAndIcon() throws Exception {
        DeviceHost host = new DeviceHost();
        MainActivity main = startMain(host);
        assertTrue(main.home.isChecked());
        assertTrue(shown(main) instanceof HomeFragment);
        // Each row holds a button id, its expected label and the fragment class it must show; the
        // last row comes back to home, so returning to a tab is checked too.
        Object[][] tabs = {{R.id.three, "日历", CalendarFragment.class}, {R.id.two, "福利", H5Fragment.class},
                {R.id.four, "我的", MyFragment.class}, {R.id.one, "首页", HomeFragment.class}};
        for (Object[] tab : tabs) {
            RadioButton button = main.findViewById((Integer) tab[0]);
            button.performClick();
            // The tab switch only takes effect once the looper runs, so the fragment is checked
            // after it.
            host.run(50);
            assertEquals(tab[1], button.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, so every tab must have an icon
            // above its label.
            assertNotNull(button.getCompoundDrawables()[1]);
            assertTrue(tab[1] + " tab", ((Class<?>) tab[2]).isInstance(shown(main)));
            // The My tab is saved as target/screens/J4_tabs_my.png by DeviceHost.picture.
            if (tab[0].equals(R.id.four)) host.picture("J4_tabs_my");
        }
        // After all four tabs have been visited, exactly four fragments exist, so going back to a
        // tab reuses its fragment instead of adding one.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backOnceShowsTheToastTwiceWithinThreeSecondsExits() {
        DeviceHost host = new DeviceHost();
        MainActivity main = startMain(host);
        // The first back press must only show the toast and leave the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This second press comes right after the first, well inside the three seconds the test's
        // name gives, so it must finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aToastFromAThreadWithoutLooperShowsAndReturns() throws Exception {
        new DeviceHost();
        // A plain Thread has no Looper; the join with a 3 s limit followed by the liveness check
        // proves that showToast returns there instead of hanging or throwing.
        Thread worker = new Thread(() -> CommonUtils.showToast("数据加载失败"));
        worker.start();
        worker.join(3000);
        assertFalse(worker.isAlive());
        // The toast is checked only after the main looper has run, so a toast the worker handed to
        // the main thread is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedMainStillSwitchesTabs() throws Exception {
        DeviceHost host = new DeviceHost();
        MainActivity main = startMain(host);
        main.findViewById(R.id.three).performClick();
        host.run(50);
        // Recreating through the top controller stands for a rotation; the controller then holds a
        // new activity instance.
        host.stack.get(host.stack.size() - 1).recreate(); // a rotation: the system restores the tabs
        host.run(100);
        // The old reference points at the destroyed instance, so the current one is fetched from
        // the host.
        main = (MainActivity) host.current();
        assertTrue(shown(main) instanceof CalendarFragment);
        main.findViewById(R.id.one).performClick();
        host.run(50);
        assertTrue(shown(main) instanceof HomeFragment);
        // Exactly one visible fragment after the restore, so the restored tabs are not drawn over
        // home.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void noNetworkOpensTheErrorScreenWhoseRetryReturnsOnceOnline() throws Exception {
        DeviceHost host = new DeviceHost();
        // The current network is saved so it can be put back later.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        startMain(host);
        // runUntil returns true as soon as the error screen is in front, within 2 s.
        assertTrue(host.runUntil(BaseNetErrorActivity.class, 2000));
        BaseNetErrorActivity error = (BaseNetErrorActivity) host.current();
        host.picture("J4_net_error");
        error.findViewById(R.id.net_error_retry).performClick();
        // While still offline, a retry only toasts and leaves the error screen open.
        assertEquals("网络出错了!", ShadowToast.getTextOfLatestToast());
        assertFalse(error.isFinishing());
        // Puts back the saved network, or, if there was none, a connected Wi-Fi one built for the
        // test.
        shadowOf(cm).setActiveNetworkInfo(online != null ? online : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // 600 ms of looper time between the two taps, so work posted by the first tap has run
        // before the second.
        host.run(600);
        error.findViewById(R.id.net_error_retry).performClick();
        assertTrue(error.isFinishing());
        // The finished error screen must give way to MainActivity within 2 s.
        assertTrue(host.runUntil(MainActivity.class, 2000));
    }
}
