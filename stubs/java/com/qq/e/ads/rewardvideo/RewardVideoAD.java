// Stand-in for the second ad SDK's reward video (com.qq.e.ads.rewardvideo.RewardVideoAD), which no
// registry serves: loadAD answers onADLoad and onVideoCached on the main looper (or onError when
// GDTAdSdk.setNextLoadFails asked for it); showAD puts a placeholder over the activity and reports
// onADShow, onADExpose, then after the "video" (3 s) onVideoComplete, onReward and onADClose.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    static final long VIDEO_MILLIS = 3000;
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = GDTAdSdk.takeNextError();
        GDTAdSdk.main().post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        if (context instanceof Activity) {
            ((Activity) context).addContentView(GDTAdSdk.placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        GDTAdSdk.main().post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        GDTAdSdk.main().postDelayed(() -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        }, VIDEO_MILLIS);
    }
}
