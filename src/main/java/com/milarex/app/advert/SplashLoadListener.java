/*
 * Turns the CSJ splash load outcome into SplashLoadCallback calls. A loaded ad with a splash view
 * goes to onSplashLoaded, while a load error, a missing ad or view, or a timeout goes to onError;
 * the last two use code -1.
 */
package com.milarex.app.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener{
    final SplashAdHelper.SplashLoadCallback callback;
    SplashLoadListener(SplashAdHelper owner, SplashAdHelper.SplashLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd!=null&&ttSplashAd.getSplashView()!=null){
            callback.onSplashLoaded(ttSplashAd);
        }else {
            onError(-1,"view is null");
        }
    }

    @Override
    public void onTimeout() {
        onError(-1,"timeout");
    }
}
