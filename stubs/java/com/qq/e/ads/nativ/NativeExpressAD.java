// Stand-in for the second ad SDK's express ad loader (com.qq.e.ads.nativ.NativeExpressAD), which no
// registry serves: loadAD answers onADLoaded with that many placeholder ads on the main looper, or
// onNoAD when GDTAdSdk.setNextLoadFails asked for it.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setBrowserType(BrowserType type) {
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD(int count) {
        AdError error = GDTAdSdk.takeNextError();
        if (error != null) {
            GDTAdSdk.main().post(() -> listener.onNoAD(error));
            return;
        }
        // Sizes are in dp. Auto height: the placeholder takes a 16:9 shape of the given width.
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) ((size.height == ADSize.AUTO_HEIGHT ? size.width * 9 / 16 : size.height) * density);
        List<NativeExpressADView> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new NativeExpressADView(context, height, listener));
        GDTAdSdk.main().post(() -> listener.onADLoaded(ads));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> ads);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADOpenOverlay(NativeExpressADView view);
        void onADCloseOverlay(NativeExpressADView view);
    }
}
