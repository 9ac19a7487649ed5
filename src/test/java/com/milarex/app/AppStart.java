package com.milarex.app;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start command (see README): runs the back-end stand-in, creates MainApplication from the manifest and launches
 * the LAUNCHER activity, then follows the app from screen to screen for `start.seconds` (default 20), printing each
 * screen that comes up and saving its picture under target/screens/. With -Dstart.agree=true it taps "agree" in the
 * privacy dialog as a user does. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer.start();
        DeviceHost host = new DeviceHost();
        host.launch();
        long end = System.currentTimeMillis() + 1000 * Long.getLong("start.seconds", 20);
        String shown = null;
        int count = 0;
        while (System.currentTimeMillis() < end) {
            host.run(300);
            Activity activity = host.current();
            if (activity == null) {
                System.out.println("screen: (app closed)");
                return;
            }
            Dialog dialog = DeviceHost.dialog();
            String screen = activity.getClass().getSimpleName() + (dialog == null ? "" : "+" + dialog.getClass().getSimpleName());
            if (!screen.equals(shown)) {
                shown = screen;
                String name = String.format("%02d-%s", ++count, screen);
                System.out.println("screen: " + screen + " -> " + host.picture(name));
                if (dialog != null && Boolean.getBoolean("start.agree")) {
                    host.run(500);
                    dialog.findViewById(activity.getResources().getIdentifier("privacy_agree", "id", activity.getPackageName())).performClick();
                }
            }
        }
    }
}
