/*
 * Shows a web page in a WebView under an optional title bar, taking the URL, title and full-screen
 * flag from the launching intent. initView relies on the sizes and extras that initData stores, so
 * initData must have run first. Load progress drives a progress bar, and later page titles may
 * replace the header title. A JavaScript object named "activity" lets the page reload the start
 * URL. Back steps through the WebView history and then finishes with a result code.
 */
package com.milarex.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milarex.app.R;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.base.BaseH5Activity;
import com.milarex.app.util.CommonUtils;

public class H5Activity extends BaseH5Activity {
    LinearLayout titleLayout;
    View holderView;
    ImageView mBack;
    TextView mTitle;
    WebView mWebview;
    ProgressBar mProgress;


    /**
     * Start URL, kept after loading because the JavaScript refresh reloads it and the title filter
     * compares the current page against it; stays empty when the intent has no "url" extra.
     */
    private String url = "";
    private String pageTitle = "";
    //是否全屏
    private boolean fullScreen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initData() {
        BaseApplication.getScreenWidth();
        BaseApplication.getScreenHeight();
        iconSize = CommonUtils.getIconSize(this);
        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("url")){
                url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("title")){
                pageTitle = intent.getStringExtra("title");
                // The intent title is shortened by CommonUtils.ellipsize with a limit of 42 before
                // it is shown.
                pageTitle = CommonUtils.ellipsize(pageTitle, 42);
            }
            if (intent.hasExtra("fullScreen")){
                fullScreen = intent.getBooleanExtra("fullScreen", false);
            }
        }
    }

    @Override
    protected void initView() {
        holderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        // Back icon sized from the icon size: with iconSize 80, margin is 10 and emSize is 56,
        // giving margins of left 10, top 10, right 20 and bottom 10.
        int margin = iconSize / 8;
        int emSize = (iconSize * 7) / 10;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(emSize, emSize);
        lp.setMargins(margin, margin, margin * 2, margin);
        mBack.setLayoutParams(lp);
        if (!TextUtils.isEmpty(pageTitle)){
            mTitle.setText(pageTitle);
        }

        // Full screen hides the whole title bar, including the back button.
        if (fullScreen){
            titleLayout.setVisibility(View.GONE);
        }

        initWebSettings(true);
        mWebview.requestFocus();
        mWebview.setWebChromeClient(webChromeClient);
        mWebview.setWebViewClient(webViewClient);
        mWebview.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Page history is used up first; only when the WebView cannot go back does the activity
        // finish.
        if (null != mWebview && mWebview.canGoBack()){
            mWebview.goBack();
            return;
        }
        int resultCode;
        Intent data = getIntent();
        if (data != null){
            // The launching intent itself is returned as the result data, with "state" set to 0.
            data.putExtra("state", 0);
            if (data.hasExtra("for_result") && data.getBooleanExtra("for_result", false)){
                // When the caller set "for_result" to true, its own "resultCode" extra is
                // returned, defaulting to -1 (Activity.RESULT_OK); otherwise the code is 424.
                resultCode = data.getIntExtra("resultCode", -1);
            } else {
                resultCode = 424;
            }
        }else {
            resultCode = 424;
        }
        setResult(resultCode, data);
        finish();
    }

    public void onClick(View view) {
        finish();
    }


    @Override
    protected void registerJsBridge() {
        // Pages reach the bridge as window.activity in JavaScript.
        mWebview.addJavascriptInterface(new JsBridge(), "activity");
    }

    private class JsBridge {
        @JavascriptInterface
        public void refresh() {
            if (mWebview != null) {
                // JavascriptInterface methods are called off the UI thread, so loadUrl is posted
                // to it; this reloads the start URL, not the page currently shown.
                runOnUiThread(() -> mWebview.loadUrl(url));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onProgressChanged(int progress) {
        mProgress.setProgress(progress);
        // The bar disappears only at exactly 100 and reappears for any lower value.
        if (progress == 100){
            mProgress.setVisibility(View.GONE);
        }else {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPageTitleReceived(WebView view, String title) {
        super.onPageTitleReceived(view, title);
        // This local shadows the field, so the stored intent title is left unchanged.
        String pageTitle = view.getTitle();
        String formattedPageTitle = CommonUtils.ellipsize(pageTitle, 42);
        // The header changes only for a non-empty title on a page whose URL no longer contains the
        // start URL, so the start page keeps the intent title; two fixed titles are always
        // ignored.
        if (!TextUtils.isEmpty(formattedPageTitle) && !view.getUrl().contains(url) && !formattedPageTitle.equals("月经来了") && !formattedPageTitle.toLowerCase().equals("meetyou")) {
            mTitle.setText(formattedPageTitle);
        }
    }

    @Override
    protected WebView getWebView() {
        return mWebview;
    }
}
