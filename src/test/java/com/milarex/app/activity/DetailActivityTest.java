/*
 * Robolectric tests of DetailActivity against BackendServer. open starts the activity with sid and
 * fcode extras and waits for the same-goods list; the tests then check the bound text, toggle
 * collect against DetailRepository, follow the coupon, same-goods and video links, and check the
 * toasts for a missing shopping app or a missing id. nextStarted idles the looper itself instead
 * of calling host.run, because DeviceHost drains every started intent and starts only those of
 * this package, so intents for other screens or apps would be lost. item lays a list out tall
 * enough for the wanted row to have a holder.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.R;
import com.milarex.app.db.DetailRepository;
import com.milarex.app.view.recycler.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J12: the goods detail, its collect and coupon buttons, the same-goods list and the video section. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    /** The shopping app the coupon link opens in (the one DetailActivity.openTaobaoUrl looks for). */
    static final String SHOPPING_APP = "com.taobao.taobao";

    static DetailActivity open(DeviceHost host, String sid, int fcode) {
        // The server starts before the activity, so the activity's first requests get answers.
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("fcode", fcode);
        DetailActivity detail = (DetailActivity) host.start(intent);
        // At most 60 runs of at least 50 ms each, about 3 s; it returns once sameBeans is
        // non-empty, and otherwise after the limit with the list still empty.
        for (int i = 0; i < 60 && (detail.sameBeans == null || detail.sameBeans.isEmpty()); i++) host.run(50);
        return detail;
    }

    static String text(Activity activity, int id) {
        // Assumes the id names a TextView; any other view makes the cast throw ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the app run without the host starting what it asks for, and returns the next intent it asked for. */
    static Intent nextStarted(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Polls every 20 ms until the time is up, idling the main looper directly so started
        // intents stay queued.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the queue as it is, and get then removes and returns that same intent.
            if (shadowOf(app).peekNextStartedActivity() != null) return shadowOf(app).getNextStartedActivity();
        }
        // null means the activity started nothing in the given time.
        return null;
    }

    /** The view with the given id in the list's row at position (the list laid out tall enough to hold it). */
    static View item(RecyclerView list, int position, int id) {
        // An exact 1080 by 20000 px measure lays out enough rows; findViewHolderForAdapterPosition
        // returns null for a row not laid out, and the next call would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void detailIsBoundAndCollectIsStoredAndShown() throws Exception {
        DeviceHost host = new DeviceHost();
        // fcode 1234 is the value the price hint below is expected to show as ￥12.34; the later
        // opens pass 0.
        DetailActivity detail = open(host, "g1001", 1234);
        assertTrue(text(detail, R.id.detail_title).contains("纯棉超薄日用卫生巾"));
        assertEquals("1/2", text(detail, R.id.detail_page_indicator));
        assertEquals("￥12.34", text(detail, R.id.detail_price_hint));
        host.picture("detail");
        detail.findViewById(R.id.detail_collect).performClick();
        // A tag of 1 marks the button as collected; the repository check below confirms the stored
        // state.
        assertEquals(1, detail.mCollect.getTag());
        assertTrue(new DetailRepository().isCollected("g1001"));
        // The host's run destroys the finishing activity and removes it from the stack, so
        // host.current is the new one after the reopen.
        detail.finish();
        host.run(100);
        // Opened again with fcode 0, the activity must read the collected state back from the
        // repository.
        assertEquals(1, open(host, "g1001", 0).mCollect.getTag());
        host.current().findViewById(R.id.detail_collect).performClick();
        // A second click on the collect button removes the stored entry.
        assertFalse(new DetailRepository().isCollected("g1001"));
    }

    @Test
    public void couponOpensTheConvertedLinkInTheShoppingApp() throws Exception {
        DeviceHost host = new DeviceHost();
        DetailActivity detail = open(host, "g1002", 0);
        // Registering the package in the shadow package manager lets the activity find the
        // shopping app.
        PackageInfo shoppingApp = new PackageInfo();
        shoppingApp.packageName = SHOPPING_APP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(shoppingApp);
        detail.findViewById(R.id.detail_btm_btn_layout).performClick();
        // Captured with nextStarted, because host.run would drain and drop an intent for another
        // package.
        Intent view = nextStarted(3000);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.mall-service.example/coupon/g1002", view.getDataString());
        // The intent must name the shopping app's package, not just the link.
        assertEquals(SHOPPING_APP, view.getComponent().getPackageName());
    }

    @Test
    public void sameGoodsLoadMoreAndOpenAnotherDetail() throws Exception {
        DeviceHost host = new DeviceHost();
        DetailActivity detail = open(host, "g1001", 0);
        // The first page of same goods has 30 entries.
        assertEquals(30, detail.sameBeans.size());
        // A row that showed goods without a coupon shows the coupon of the goods bound to it next.
        detail.sameBeans.get(0).setCoupon_info_money(0);
        // Adapter position 1 holds sameBeans[0]: the count below is size + 1, one row ahead of the
        // list.
        detail.sameAdapter.notifyItemChanged(1);
        View coupon = item(detail.mRecyclerView, 1, R.id.same_info_layout);
        assertEquals(View.GONE, coupon.getVisibility());
        // The holder that showed position 1 is bound to position 2 (sameBeans[1]), so the coupon
        // hidden for the first goods must show again.
        detail.sameAdapter.onBindViewHolder((RecyclerViewHolder) detail.mRecyclerView.findViewHolderForAdapterPosition(1), 2);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        // autoLoadMore returns true when it starts a load.
        assertTrue(detail.mRefreshLayout.autoLoadMore());
        host.run(500);
        assertTrue(detail.sameBeans.size() > 30);
        // One extra row ahead of the goods, so the count is sameBeans.size() + 1.
        assertEquals(detail.sameBeans.size() + 1, detail.sameAdapter.getItemCount());
        // Waits before the second load, so the first one has fully settled first.
        host.run(1600);
        assertTrue(detail.mRefreshLayout.autoLoadMore());
        host.run(500);
        assertEquals(3, detail.pageNum);
        // After two loads pageNum is 3, and a further autoLoadMore is refused.
        assertFalse(detail.mRefreshLayout.autoLoadMore());
        // sameBeans[1] is the goods at adapter position 2, the row clicked next.
        String title = detail.sameBeans.get(1).getTao_title();
        item(detail.mRecyclerView, 2, R.id.same_data_layout).performClick();
        host.run(300);
        // The new DetailActivity is in this package, so the host starts it and it becomes current.
        DetailActivity other = (DetailActivity) host.current();
        assertTrue(other != detail);
        assertTrue(text(other, R.id.detail_title).contains(title));
    }

    @Test
    public void videoSectionOpensThePlayerAtThatVideoAndMoreOpensTheList() throws Exception {
        DeviceHost host = new DeviceHost();
        DetailActivity detail = open(host, "g1001", 0);
        RecyclerView videos = detail.findViewById(R.id.detail_douyin_list);
        // Adapter position 2 of the video list; the extras below must carry the same position.
        item(videos, 2, R.id.info_layout).performClick();
        Intent player = nextStarted(500);
        assertEquals(DouYinVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("position", -1));
        // The serialized data must include the third video's file.
        assertTrue(player.getStringExtra("data").contains("v3.mp4"));
        detail.findViewById(R.id.detail_douyin_layout).performClick();
        Intent list = nextStarted(500);
        assertEquals(DouYinListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen gets the goods id and title of this detail.
        assertEquals("g1001", list.getStringExtra("sid"));
        assertEquals("纯棉日用卫生巾6包", list.getStringExtra("dtitle"));
    }

    // Rules the jobs rest on.

    @Test
    public void withoutTheShoppingAppTheCouponOnlyToasts() throws Exception {
        DeviceHost host = new DeviceHost();
        DetailActivity detail = open(host, "g1003", 0);
        // The coupon is opened here with no shopping app installed.
        detail.findViewById(R.id.detail_coupon_layout).performClick();
        // Nothing may be started within 2 s; only the toast follows.
        assertNull(nextStarted(2000));
        assertEquals("请先安装手机淘宝APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noGoodsIdOnlyToasts() {
        DeviceHost host = new DeviceHost();
        // No extras at all, so there is neither sid nor fcode.
        DetailActivity detail = (DetailActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class));
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        // The loading layout is hidden even though nothing was loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.detail_loading_layout).getVisibility());
    }
}
