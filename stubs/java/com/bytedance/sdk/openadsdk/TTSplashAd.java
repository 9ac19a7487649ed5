// Stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd), which no registry serves:
// a full-size placeholder view. Once it is on screen it reports onAdShow, then onAdTimeOver when its
// countdown (3 s) has run out; a tap reports onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    static final long COUNTDOWN_MILLIS = 3000;
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdSdk.placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        TTAdSdk.onShown(view, () -> {
            listener.onAdShow(view, getInteractionType());
            TTAdSdk.main().postDelayed(listener::onAdTimeOver, COUNTDOWN_MILLIS);
        });
    }

    public View getSplashView() {
        return view;
    }

    /** The placeholder opens a page, it downloads nothing. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
