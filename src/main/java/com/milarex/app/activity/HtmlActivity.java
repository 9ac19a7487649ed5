/*
 * Displays the "link" extra in a WebView under a custom action bar titled with the "title" extra.
 * initBaseData reads both extras, and initDataAfterViews then sizes the bar and back icon,
 * configures the WebView and loads the link, so it needs the views already bound. Links tapped in
 * the page load in the same WebView through webViewClient. Back walks the page history before the
 * default handling.
 */
package com.milarex.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import com.milarex.app.R;
import com.milarex.app.base.BaseActivity;

import java.lang.reflect.Field;

public class HtmlActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    WebView mWebView;
    View mActionbar;
    private String title;
    private String link;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("link")) {
                link = intent.getStringExtra("link");
            }
        }
    }

    @Override
    protected void initDataAfterViews() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
        // Bar height is the navigation bar height, while the back icon below is sized from the
        // status bar height.
        mActionbar.setLayoutParams(layoutParams);
        // With statusBarHeight 40, margin is 5 and emSize is 24, and the icon gets 5 of margin and
        // 5 of padding on each side.
        int margin = statusBarHeight / 8;
        int emSize = 3 * statusBarHeight / 5;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(emSize, emSize);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(margin, margin, margin, margin);
        mBack.setLayoutParams(lp);
        mBack.setPadding(margin, margin, margin, margin);
        // A missing "title" extra leaves this null, which shows as empty text.
        mTitle.setText(title);

        // replace the WebView's zoom buttons controller with one whose controls are emptied
        try {
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(mWebView);
            ((ZoomControls) mZoomButtonsController.getZoomControls()).removeAllViews();
            field.set(mWebView, mZoomButtonsController);
        } catch (Exception ignored) {
        }
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport with overview mode lays the page out at its full width, then scales it to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        //如果访问的页面中要与Javascript交互，则web view必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //页面自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        mWebView.setWebViewClient(webViewClient);
        // With no link, the WebView stays blank.
        if (!TextUtils.isEmpty(link)) {
            mWebView.loadUrl(link);
        }
    }

    public void onClick(View view) {
        finish();
    }

    /** Back goes back in the page history first, as in H5Activity. */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        // With no history left, the base back handling runs.
        super.onBackPressed();
    }


    protected WebViewClient webViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // only http(s) links load; any other scheme is swallowed
            if (url == null || !url.startsWith("http")) {
                return true;
            }
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // passing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };

}
