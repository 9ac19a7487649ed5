/*
 * Loads and wires up a CSJ splash ad in two steps. loadSplashAd requests the ad and delivers the
 * loaded ad or an error through SplashLoadCallback. The caller then passes that ad to bindSplashAd
 * to receive show, click, skip, time-over and download events through a SplashCallback. The
 * listeners share the clicked flag, which lets only the first click through.
 */
package com.milarex.app.advert;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲广告
 */

public class SplashAdHelper {
    private static SplashAdHelper instance;

    private Context context;

    public SplashAdHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton with no locking. Each call hands in the caller's context, so a later splash
     * screen loads on itself, not on a finished one.
     */
    public static SplashAdHelper getInstance(Context context){
        if (instance==null){
            instance=new SplashAdHelper(context);
        }
        instance.context=context;
        return instance;
    }



    /**
     * w and h set the accepted image size as given. duration goes to the SDK as the load timeout,
     * after which SplashLoadListener reports "timeout".
     */
    public void loadSplashAd(int w,int h,int duration,SplashLoadCallback callback) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(w, h)
                .build(),
                new SplashLoadListener(this,callback), duration);
    }

    public interface SplashLoadCallback{
        void onSplashLoaded(TTSplashAd ad);
        void onError(int code, String message);
    }

    public void bindSplashAd(TTSplashAd ad, SplashCallback callback) {
        ad.setSplashInteractionListener(new SplashInteractionListener(this,callback));
        // Download events are wired only for ads whose interaction type is a download; other ads
        // get no download listener.
        if (ad.getInteractionType()==TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            ad.setDownloadListener(new SplashDownloadListener(this,callback));
        }
    }



    /**
     * Set by SplashInteractionListener on the first click. Nothing here resets it, so it holds
     * across every ad bound through the shared instance.
     */
    boolean clicked=false;

}
