package com.milarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.milarex.app.BackendServer;
import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.PeriodData;
import com.milarex.app.R;
import com.milarex.app.bean.NewDataBean;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;


/** Express ads on the home list, the calendar tab and the my tab, only with ad state 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdViewsTest {
    private final DeviceHost host = new DeviceHost();
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main(int adState) {
        BackendServer.start();
        PeriodData.storeGuide(-5);
        CommonUtils.setAdState(app, adState);
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        host.run(2000);
        return main;
    }

    private <T extends Fragment> T tab(MainActivity main, int id, Class<T> type) {
        ((RadioButton) main.findViewById(id)).performClick();
        host.run(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void adsShowOnHomeCalendarAndMy() throws Exception {
        MainActivity main = main(1);
        HomeFragment home = tab(main, R.id.one, HomeFragment.class);
        // 15 items: HomeAdCallback's places are 15 / 3 - 1 = 4 and its multiples.
        assertEquals(15, home.dataList.size());
        for (int i = 0; i < 15; i++) {
            NewDataBean item = home.dataList.get(i);
            assertEquals("item " + i, i == 4 || i == 8 || i == 12, item.getType() == 1 && item.getAdView() != null);
        }
        home.recyclerView.scrollToPosition(4);
        host.run(200);
        assertNotNull(home.dataList.get(4).getAdView().getParent());
        host.picture("J15-home-ads");
        // A recycled row that shows the ad again takes its view over from the row it was in.
        RecyclerViewHolder other = home.adapter.createViewHolder(home.recyclerView, 0);
        home.adapter.bindViewHolder(other, 4);
        assertSame(other.getView(R.id.ad_layout), home.dataList.get(4).getAdView().getParent());
        // The last page has 5 items: too few for an ad's place, so it is appended plain.
        home.refreshLayout.autoLoadMore();
        host.run(1000);
        assertEquals(20, home.dataList.size());
        for (int i = 15; i < 20; i++) assertNull(home.dataList.get(i).getAdView());

        CalendarFragment calendar = tab(main, R.id.three, CalendarFragment.class);
        assertEquals(1, calendar.advContent.getChildCount());
        host.picture("J15-calendar-ad");
        // The ad's close mark dismisses it.
        ((ViewGroup) calendar.advContent.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, calendar.advContent.getChildCount());

        MyFragment my = tab(main, R.id.four, MyFragment.class);
        assertEquals(1, my.advContent.getChildCount());
        host.picture("J15-my-ad");
        ((ViewGroup) my.advContent.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, my.advContent.getChildCount());

        // A later main screen gets its ads built on itself, not on the finished one.
        main.finish();
        host.run(100);
        MainActivity later = main(1);
        assertSame(later, tab(later, R.id.one, HomeFragment.class).dataList.get(4).getAdView().getContext());
    }

    @Test
    public void noAdsWithStateZeroOrNoFill() {
        MainActivity main = main(0);
        HomeFragment home = tab(main, R.id.one, HomeFragment.class);
        assertEquals(15, home.dataList.size());
        for (NewDataBean item : home.dataList) assertNull(item.getAdView());
        // The first SDK fails: the second one fills the calendar's slot; both fail: the list is shown plain.
        CommonUtils.setAdState(app, 1);
        CalendarFragment calendar = tab(main, R.id.three, CalendarFragment.class);
        TTAdSdk.setNextLoadFails(40000, "no fill");
        calendar.loadData();
        host.run(300);
        View ad = calendar.advContent.getChildAt(0);
        assertTrue(String.valueOf(ad), ad instanceof NativeExpressADView);
        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(0, calendar.advContent.getChildCount());

        // The second SDK's one ad on the home list takes the last place.
        TTAdSdk.setNextLoadFails(40000, "no fill");
        home.onRefresh(home.refreshLayout);
        host.run(1500);
        assertEquals(15, home.dataList.size());
        for (int i = 0; i < 15; i++) assertEquals("item " + i, i == 12, home.dataList.get(i).getAdView() instanceof NativeExpressADView);

        TTAdSdk.setNextLoadFails(40000, "no fill");
        GDTAdSdk.setNextLoadFails(5004, "no ad");
        home.onRefresh(home.refreshLayout);
        host.run(1500);
        assertEquals(15, home.dataList.size());
        for (NewDataBean item : home.dataList) assertNull(item.getAdView());
    }
}
