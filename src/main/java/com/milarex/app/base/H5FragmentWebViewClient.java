/*
 * Forwards page-finished, load-error and HTTP-error events from the WebView to the owning
 * BaseH5Fragment, and controls navigation. Certificate errors cancel the load, and only http or
 * https links load, in this same view.
 */
package com.milarex.app.base;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5FragmentWebViewClient extends WebViewClient{
    final BaseH5Fragment fragment;
    H5FragmentWebViewClient(BaseH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.onWebPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        fragment.onWebReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        fragment.onWebReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The fragment gets no error callback for certificate failures, so the page just stays
        // unloaded.
        handler.cancel();  //证书错误时取消加载
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // As in the activity client, only http(s) links load, in this same view; any other scheme is
        // swallowed.
        if (url == null || !url.startsWith("http")) {
            // Unlike the activity client, a null URL is also consumed here, so nothing is loaded
            // and the default handling is skipped.
            return true;
        }
        // The link loads in this view, and returning true stops the WebView from also handling it.
        view.loadUrl(url);
        return true;
    }
}
