/*
 * Runs a returning user's launch with the "backend.open" system property set to "0". It waits for
 * MainActivity and takes HomeFragment from its fragment manager. The test then follows the feed:
 * the first page has 15 items, loading more appends 5 for 20, a further load leaves 20, and a
 * refresh goes back to 15. Tapping row 1 opens H5Activity with that item's url and title. The
 * move-to-top button is expected to hide itself after a click. The @After step clears the
 * property, because system properties are process-wide.
 */
package com.milarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.activity.H5Activity;
import com.milarex.app.activity.ReturningLaunchTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** J7: the home tab's feed from the back end, launched as a returning user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedTest {
    @After
    public void openAnswersAgain() {
        System.clearProperty("backend.open");
    }

    private static void runUntilSize(DeviceHost host, HomeFragment home, int size) {
        // The list can be null before the first load, so the null check comes first. Polling stops
        // after 100 steps of 50 ms, and the size check then fails.
        for (int i = 0; i < 100 && (home.dataList == null || home.dataList.size() != size); i++) host.run(50);
        assertEquals(size, home.dataList.size());
    }

    @Test
    public void pageOneThenPageTwoAppendedRefreshAndOpenAnItem() throws Exception {
        // The property is set before launch so that it applies from the first request.
        System.setProperty("backend.open", "0");
        DeviceHost host = ReturningLaunchTest.returningUser();
        host.launch();
        assertTrue(host.runUntil(MainActivity.class, 8000));
        HomeFragment home = null;
        // The fragment is found by type, because the tabs' fragments are not otherwise exposed.
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // The first page has 15 items.
        runUntilSize(host, home, 15);
        host.run(300);
        host.picture("J7-home-feed");
        assertEquals("经期饮食：这些食物帮你缓解痛经", home.dataList.get(0).getTitle());

        home.refreshLayout.autoLoadMore();
        runUntilSize(host, home, 20);
        // The adapter count must match the list after the append.
        assertEquals(20, home.adapter.getItemCount());
        host.run(1600);
        home.refreshLayout.autoLoadMore(); // page 3 is empty: what is shown stays
        host.run(500);
        // The third load adds nothing, so the list keeps 20.
        assertEquals(20, home.dataList.size());

        home.refreshLayout.autoRefresh();
        // A refresh replaces the list rather than appending, so the size falls back to 15.
        runUntilSize(host, home, 15);
        host.run(300);

        // Position 1 is tapped; its holder exists only because the list has been laid out.
        home.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        assertTrue(host.runUntil(H5Activity.class, 3000));
        Intent intent = host.current().getIntent();
        assertEquals(home.dataList.get(1).getUrl(), intent.getStringExtra("url"));
        assertEquals(home.dataList.get(1).getTitle(), intent.getStringExtra("title"));

        // The button is made visible first so that its hiding on click can be observed.
        home.moveTop.setVisibility(View.VISIBLE);
        home.moveTop.performClick();
        assertEquals(View.GONE, home.moveTop.getVisibility());
    }
}
