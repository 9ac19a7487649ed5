package com.milarex.app.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.milarex.app.R;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.base.BaseH5Fragment;
import com.milarex.app.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shows the page at url with pull-to-refresh. url is kept in the arguments, so a fragment the
 * system re-creates with the no-argument constructor loads it too.
 */
public class H5Fragment extends BaseH5Fragment implements OnRefreshListener {

    WebView mWebView;
    SmartRefreshLayout mRefreshLayout;

    private String url;
    /**
     * Set once a load reaches 100 percent and cleared by onRefresh. The refresh layout call on
     * completion therefore runs once per load.
     */
    private boolean pageLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    public H5Fragment() {
    }

    public H5Fragment(String url) {
        super();
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }


    @Override
    protected void initSystem() {
        // The screen metrics are queried here, their results are not kept
        BaseApplication.getScreenWidth();
        BaseApplication.getScreenHeight();
        CommonUtils.getIconSize(getActivity());
        CommonUtils.getStatusBarHeight(getActivity());
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onProgressChanged(int newProgress) {
        // Progress can report 100 more than once per load, so the flag keeps the completion step
        // from repeating.
        if (!pageLoaded && newProgress >= 100) {
            pageLoaded = true;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    protected void initWebView() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        setProgressVisible(true);
        mWebView.requestFocus();
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
        }
        mWebView.loadUrl(this.url);

    }

    @Override
    protected void onCleanup() {
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            pageLoaded = false;
            // Reloads only while the view still shows the starting url. After navigating
            // elsewhere, or before the first page has a url, a pull only resets pageLoaded.
            if (mWebView.getUrl() != null && mWebView.getUrl().equals(this.url)) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(2000);

        }
    }
}
