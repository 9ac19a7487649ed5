/*
 * Relays page-load progress and received titles to the owning BaseH5Fragment; file chooser
 * requests are not overridden here, so the WebView's default refusal applies.
 */
package com.milarex.app.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5FragmentChromeClient extends WebChromeClient {
    final BaseH5Fragment fragment;
    H5FragmentChromeClient(BaseH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.onWebProgressChanged(newProgress);

    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.onWebTitleReceived(view, title);

    }

}
