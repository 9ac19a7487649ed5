/*
 * Loads a splash ad into a given container and passes the ad SDK's dismiss, no-ad, present and
 * click events on to a SplashCallback. One shared instance is handed out by getInstance, which
 * rebinds it to the caller's Activity on every call. show stores the callback in a static field
 * that every event handler reads, so a later show also becomes the receiver for events still
 * pending from an earlier ad.
 */
package com.milarex.app.advert.tencent;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Process-wide splash loader. Each getInstance call hands in the current Activity, which the next
 * show uses.
 */
public class SplashAdManager implements SplashADListener {
    private Activity activity;
    private static SplashCallback callback;

    public SplashAdManager(Activity a) {
        activity = a;
    }

    private static SplashAdManager instance;

    public static SplashAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new SplashAdManager(activity);
        }
        // This runs on every call, not only on first creation, so show builds its ad on the
        // Activity passed in most recently.
        instance.activity = activity;
        return instance;
    }

    public void show(ViewGroup root, SplashCallback callback) {
        SplashAdManager.callback = callback;
        SplashAD splashAD = new SplashAD(activity, "1", "1", this, 3000);
        splashAD.fetchAndShowIn(root);
    }

    /**
     * Exposure, tick and loaded events are not passed on to the callback.
     */
    @Override
    public void onADExposure() {

    }

    @Override
    public void onADDismissed() {
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            callback.onNoAd();
        }
    }

    @Override
    public void onADPresent() {
        if (callback != null) {
            callback.onPresent();
        }
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onADTick(long tick) {

    }

    @Override
    public void onADLoaded(long tick) {

    }

    public interface SplashCallback {

        void onNoAd();

        void onPresent();

        void onClick();

        void onClose();

    }
}
