// Stand-in for the second ad SDK's splash ad (com.qq.e.ads.splash.SplashAD), which no registry serves:
// fetchAndShowIn puts a full-size placeholder into the container on the main looper and reports
// onADLoaded, onADPresent, onADExposure, then onADDismissed when the given countdown has run out; a tap
// reports onADClicked. GDTAdSdk.setNextLoadFails makes it answer onNoAD instead.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private final int countdownMillis;

    public SplashAD(Context context, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
        this.countdownMillis = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = GDTAdSdk.takeNextError();
        GDTAdSdk.main().post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            View view = GDTAdSdk.placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            GDTAdSdk.main().postDelayed(listener::onADDismissed, countdownMillis);
        });
    }
}
