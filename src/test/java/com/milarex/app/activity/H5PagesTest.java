/*
 * Tests the web tab in MainActivity, H5Activity, HtmlActivity and the JsBridge exposed to pages.
 * ShadowWebView records loaded URLs, reload and go-back counts and the registered script
 * interfaces without a real engine. The tests call the WebViewClient and WebChromeClient callbacks
 * directly to simulate links and load progress. Activities started by bridge calls are only
 * queued, not run. nextStarted takes them from the application shadow in order, so each one is
 * read right after the call that should start it.
 */
package com.milarex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.milarex.app.DeviceHost;
import com.milarex.app.MainActivity;
import com.milarex.app.MainTabsTest;
import com.milarex.app.R;
import com.milarex.app.util.js.JsBridge;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

/** J9: the H5 tab, H5Activity, HtmlActivity and the pages' script bridges. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PagesTest {
    /**
     * The first URL given to H5Activity; the page's refresh() must load it again.
     */
    static final String PAGE = "https://h5.example/mmn/#/pages/list";

    /**
     * Passing fullScreen false keeps the title bar shown; true hides it and drops the title.
     */
    private H5Activity openPage(DeviceHost host, boolean fullScreen) {
        Application app = RuntimeEnvironment.getApplication();
        return (H5Activity) host.start(new Intent(app, H5Activity.class)
                .putExtra("url", PAGE).putExtra("title", "好物清单").putExtra("fullScreen", fullScreen));
    }

    private static Intent nextStarted() {
        // Takes the oldest unread started intent, or null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void h5TabLoadsTheProductPageWithTheColourAndReloadsOnPull() {
        DeviceHost host = new DeviceHost();
        MainActivity main = MainTabsTest.startMain(host);
        main.findViewById(R.id.two).performClick();
        WebView web = main.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // The pattern requires "color=0x" followed by exactly six lowercase hex digits.
        assertTrue(shadow.getLastLoadedUrl().matches("https://h5\\.example/mmn/#/pages/product\\?color=0x[0-9a-f]{6}"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page reaches the bridge under the name "android".
        assertTrue(shadow.getJavascriptInterface("android") instanceof JsBridge);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // A single pull-to-refresh must cause exactly one reload.
        assertEquals(1, shadow.getReloadInvocations());
        // A link to a local file or a script from the page does not load.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/a.html");
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "javascript:void(0)");
        assertTrue(shadow.getLastLoadedUrl().startsWith("https://h5.example/mmn/#/pages/product"));
        // A rotation: the restored tab loads its page again.
        host.stack.get(host.stack.size() - 1).recreate();
        host.run(100);
        main = (MainActivity) host.current();
        // The restored tab is opened again to check that its page loads once more.
        main.findViewById(R.id.two).performClick();
        host.run(50);
        assertTrue(shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://h5.example/mmn/#/pages/product"));
    }

    @Test
    public void h5ActivityLoadsItsUrlShowsTitleAndProgressAndGoesBackInHistory() throws Exception {
        DeviceHost host = new DeviceHost();
        H5Activity page = openPage(host, false);
        ShadowWebView shadow = shadowOf(page.mWebview);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(page.mWebview.getSettings().getJavaScriptEnabled());
        assertTrue(page.mWebview.getSettings().getDomStorageEnabled());
        assertEquals("好物清单", page.mTitle.getText().toString());
        assertEquals(View.VISIBLE, page.titleLayout.getVisibility());
        // At progress 40 the bar is visible with that value; at 100 it is hidden.
        shadow.getWebChromeClient().onProgressChanged(page.mWebview, 40);
        assertEquals(View.VISIBLE, page.mProgress.getVisibility());
        assertEquals(40, page.mProgress.getProgress());
        shadow.getWebChromeClient().onProgressChanged(page.mWebview, 100);
        assertEquals(View.GONE, page.mProgress.getVisibility());
        host.picture("J9_h5_activity");
        // A link in the page loads in the same view; the page's refresh() reloads the first URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page.mWebview, "https://h5.example/mmn/#/pages/item");
        assertEquals("https://h5.example/mmn/#/pages/item", shadow.getLastLoadedUrl());
        Object activityBridge = shadow.getJavascriptInterface("activity");
        // The "activity" interface's type is not named here, so refresh is found and called by
        // reflection. setAccessible allows the call even when the declaring class is not public.
        java.lang.reflect.Method refresh = activityBridge.getClass().getMethod("refresh");
        refresh.setAccessible(true);
        refresh.invoke(activityBridge);
        host.run(50);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        // When history can go back, back press calls goBack and the page stays open. When it
        // cannot, the activity finishes.
        shadow.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeOpensPagesDetailAndSearchAsThePageAsks() {
        DeviceHost host = new DeviceHost();
        H5Activity page = openPage(host, false);
        JsBridge bridge = (JsBridge) shadowOf(page.mWebview).getJavascriptInterface("android");
        // The device info must parse as a JSON object with at least one key.
        assertTrue(JSON.parseObject(bridge.getDeviceInfo()).size() > 0);

        // Mode 0 opens a titled H5Activity; mode 1 opens it full screen with no title extra.
        bridge.open("https://h5.example/a", "标题", 0);
        Intent titled = nextStarted();
        assertEquals(H5Activity.class.getName(), titled.getComponent().getClassName());
        assertEquals("https://h5.example/a", titled.getStringExtra("url"));
        assertEquals("标题", titled.getStringExtra("title"));
        assertFalse(titled.getBooleanExtra("fullScreen", false));
        // An empty URL starts nothing, so the queue stays empty.
        bridge.open("", "标题", 0);
        assertNull(nextStarted());

        bridge.open("https://h5.example/b", "标题", 1);
        Intent full = nextStarted();
        assertTrue(full.getBooleanExtra("fullScreen", false));
        assertFalse(full.hasExtra("title"));
        // Starting the queued intent checks that full screen hides the title bar and loads the
        // given URL.
        H5Activity fullPage = (H5Activity) host.start(full);
        assertEquals(View.GONE, fullPage.titleLayout.getVisibility());
        assertEquals("https://h5.example/b", shadowOf(fullPage.mWebview).getLastLoadedUrl());

        // The product id maps to the "sid" extra and the number to "fcode".
        bridge.detail("s42", 3);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s42", detail.getStringExtra("sid"));
        assertEquals(3, detail.getIntExtra("fcode", 0));

        bridge.searchWord("面膜");
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("面膜", search.getStringExtra("keyword"));
        // An empty word still opens search, but without a "keyword" extra.
        bridge.searchWord("");
        Intent plain = nextStarted();
        assertEquals(SearchActivity.class.getName(), plain.getComponent().getClassName());
        assertFalse(plain.hasExtra("keyword"));
    }

    @Test
    public void htmlActivityLoadsItsLinkUnderItsTitleAndGoesBackInHistory() throws Exception {
        DeviceHost host = new DeviceHost();
        HtmlActivity html = (HtmlActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("title", "活动").putExtra("link", "https://h5.example/event"));
        ShadowWebView shadow = shadowOf(html.mWebView);
        assertEquals("https://h5.example/event", shadow.getLastLoadedUrl());
        // The local-file link is refused, so the event URL stays loaded.
        shadow.getWebViewClient().shouldOverrideUrlLoading(html.mWebView, "file:///android_asset/a.html");
        assertEquals("https://h5.example/event", shadow.getLastLoadedUrl());
        assertEquals("活动", html.mTitle.getText().toString());
        assertTrue(html.mWebView.getSettings().getJavaScriptEnabled());
        host.picture("J9_html_activity");
        shadow.setCanGoBack(true);
        html.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(html.isFinishing());
        shadow.setCanGoBack(false);
        // With no history, the back button finishes the activity.
        html.mBack.performClick();
        assertTrue(html.isFinishing());
        host.run(50); // lets the debounced click listeners take clicks again
    }
}
