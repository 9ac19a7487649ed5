/*
 * Passes splash show, skip and time-over events straight to SplashCallback, and passes a click on
 * only while the helper's clicked flag is still false.
 */
package com.milarex.app.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener{
    final SplashCallback callback;
    final SplashAdHelper helper;
    SplashInteractionListener(SplashAdHelper owner, SplashCallback callback) {
        this.helper = owner;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // 点击只回调一次
        if (!helper.clicked) {
            // The flag lives on the helper rather than on this listener, so it is shared by every
            // splash ad bound through the same SplashAdHelper.
            helper.clicked = true;
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        callback.onAdShow();
    }

    @Override
    public void onAdSkip() {
        callback.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        callback.onAdTimeOver();
    }
}
