/*
 * Relays the WebView's progress, title and file-chooser events to the owning BaseH5Activity, so
 * all handling lives in the activity and this client only passes calls on.
 */
package com.milarex.app.base;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5ActivityChromeClient extends WebChromeClient {
    final BaseH5Activity activity;
    H5ActivityChromeClient(BaseH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.onWebProgressChanged(newProgress);

    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.onWebTitleReceived(view, title);

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        //回调给H5界面上传
        activity.showFileChooser(filePathCallback);
        // Returning true tells the WebView that the activity now owns the request, so the activity
        // must later deliver a result (or null to cancel) through filePathCallback.
        return true;
    }

}
