/*
 * Forwards the download events of a splash ad to SplashCallback, dropping the byte counts and the
 * file and app names; idle and pause events are not passed on.
 */
package com.milarex.app.advert;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class SplashDownloadListener implements TTAppDownloadListener{

    final SplashCallback callback;
    SplashDownloadListener(SplashAdHelper helper,SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // The callback is used without a null check, so bindSplashAd needs a non-null
        // SplashCallback for download ads.
        callback.onDownloadActive();
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        callback.onDownloadFailed();
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        callback.onDownloadFinished();
    }

    @Override
    public void onInstalled(String s, String s1) {
        callback.onInstalled();
    }
}
