/*
 * Hands page-finished and load-error events from the WebView to the owning BaseH5Activity, and
 * decides navigation itself. Certificate errors stop the load, http and https links open in this
 * same view, and any other link is dropped.
 */
package com.milarex.app.base;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5ActivityWebViewClient extends WebViewClient {
    final BaseH5Activity activity;
    H5ActivityWebViewClient(BaseH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onWebPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.onWebReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        activity.onWebReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The activity is not told about certificate errors, so such a page just does not load and
        // raises no callback there.
        handler.cancel();  //证书错误时取消加载
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for a null URL leaves the WebView's default handling in charge, unlike
        // the fragment client, which swallows it.
        if(url == null) return false;

        //非http链接不加载
        try {
            // The prefix test matches both http: and https: URLs; for any other scheme, returning
            // true ends the navigation with nothing loaded.
            if (!url.startsWith("http")) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }

        // Loading here and returning true keeps navigation inside this WebView rather than passing
        // the link to another app.
        view.loadUrl(url);
        return true;
    }
}
