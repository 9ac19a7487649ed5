/*
 * Drives the video list and video player screens under Robolectric, using DeviceHost to start
 * activities and advance simulated time, with BackendServer answering the list's requests. The
 * first test waits for the list to load and pages it until a further load is refused. It then taps
 * a row and checks that the player opens on that row's index. The second test seeds an empty cache
 * file so the player plays a local file URI, then scrolls to the next page and checks the handoff
 * between players. Both read the URL from the player library's static current-player slot, so each
 * check sees whichever player became current last.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.R;
import com.milarex.app.util.widget.VideoCacheFileNameGenerator;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/** J13 the video list and J14 the video player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DouYinActivitiesTest {
    /**
     * Passed as the player's "data" extra; position 1 is the second entry, and scrolling to 2
     * reaches the third.
     */
    static final String VIDEOS = "[{\"videoUrl\":\"https://api.video-mall.example/video/v1.mp4\",\"itemidTitle\":\"a\",\"videoLikeCount\":\"1\"},"
            + "{\"videoUrl\":\"https://api.video-mall.example/video/v2.mp4\",\"itemidTitle\":\"b\",\"videoLikeCount\":\"2\"},"
            + "{\"videoUrl\":\"https://api.video-mall.example/video/v3.mp4\",\"itemidTitle\":\"c\",\"videoLikeCount\":\"3\"}]";

    /**
     * Yields null while no player is current, so assertions compare against null instead of
     * throwing.
     */
    static String playing() {
        return Jzvd.CURRENT_JZVD == null ? null : Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString();
    }

    @Test
    public void listLoadsMoreAndItemOpensThePlayerAtThatVideo() throws Exception {
        DeviceHost host = new DeviceHost();
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DouYinListActivity.class);
        intent.putExtra("sid", "g1001");
        intent.putExtra("dtitle", "纯棉日用卫生巾6包");
        DouYinListActivity list = (DouYinListActivity) host.start(intent);
        // Polls at most 60 times in 50 ms steps (about 3 s of simulated time) until the loaded
        // response sets the list field.
        for (int i = 0; i < 60 && list.videoList == null; i++) host.run(50);
        assertEquals("纯棉日用卫生巾6包", DetailActivityTest.text(list, R.id.header_title));
        // Pinned counts: 4 rows after the first load, and 6 after one auto load-more that finishes
        // within the 1700 ms run.
        assertEquals(4, list.adapter.getItemCount());
        assertTrue(list.mRefreshLayout.autoLoadMore());
        host.run(1700);
        assertEquals(6, list.adapter.getItemCount());
        assertTrue(list.mRefreshLayout.autoLoadMore());
        host.run(500);
        // The third load-more is refused, so the list counts as exhausted after the second page.
        assertFalse(list.mRefreshLayout.autoLoadMore());
        host.picture("douyin_list");
        // Adapter position 1 is the second row, so the player should show index 1 and play the
        // second video.
        DetailActivityTest.item(list.mRecyclerView, 1, R.id.info_layout).performClick();
        assertTrue(host.runUntil(DouYinVideoActivity.class, 2000));
        DouYinVideoActivity video = (DouYinVideoActivity) host.current();
        host.run(300);
        assertEquals(1, video.layoutManager.findFirstVisibleItemPosition());
        assertEquals("https://api.video-mall.example/video/v2.mp4", playing());
        host.picture("douyin_video");
    }

    @Test
    public void playerPlaysThroughTheCacheAndPagingStartsTheNext() throws Exception {
        DeviceHost host = new DeviceHost();
        Context app = RuntimeEnvironment.getApplication();
        String cachedUrl = "https://api.video-mall.example/video/v2.mp4";
        // The cache folder sits under the external cache dir, or under the internal one when no
        // external dir exists.
        File cache = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "video-cache");
        // The name comes from the same generator the app uses, so the player finds this empty file
        // and plays its file URI instead of the network URL.
        File cached = new File(cache, new VideoCacheFileNameGenerator().generate(cachedUrl));
        assertTrue(cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs());
        assertTrue(cached.createNewFile());
        Intent intent = new Intent(app, DouYinVideoActivity.class);
        intent.putExtra("data", VIDEOS);
        intent.putExtra("position", 1);
        DouYinVideoActivity video = (DouYinVideoActivity) host.start(intent);
        host.run(300);
        assertEquals(Uri.fromFile(cached).toString(), playing());
        // The same file name under another host is another video, cached apart.
        VideoCacheFileNameGenerator names = new VideoCacheFileNameGenerator();
        // Only the host differs between the two URLs, yet the names must differ, so equal paths on
        // different hosts never share a cache file.
        assertNotEquals(names.generate(cachedUrl), names.generate(cachedUrl.replace("api.", "cdn.")));
        Jzvd first = Jzvd.CURRENT_JZVD;
        video.rvPage2.smoothScrollToPosition(2);
        host.run(1000);
        // After the scroll, the old player is reset to normal and the new current one is preparing
        // the third URL.
        assertEquals(Jzvd.STATE_NORMAL, first.state);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
        assertEquals("https://api.video-mall.example/video/v3.mp4", playing());
    }
}
