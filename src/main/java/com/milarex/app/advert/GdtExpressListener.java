/*
 * Handles GDT express ad events for loadGdtExpressAd, the last stage of the fallback chain. When a
 * load delivers a list, ads with pattern type 2 get preloadVideo and the first ad is rendered. Its
 * render outcome reaches the AdCallback as onRenderSuccess or onError. Clicks and closes are
 * forwarded as onClick and onDismiss.
 */
package com.milarex.app.advert;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtExpressListener implements NativeExpressAD.NativeExpressADListener {
    final ExpressAdHelper owner;
    final AdCallback callback;

    GdtExpressListener(ExpressAdHelper owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNoAD(AdError adError) {
        // No-fill goes to onError. No further fallback follows.
        if (callback!=null)
            callback.onError(adError.getErrorCode(),adError.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // A null list ends here without any callback.
        if (list!=null){
            try {
                // Every loaded ad is walked for preloading. An exception from any of them, such as
                // from getBoundData, skips the render and reaches the caller as onError(-1, "no
                // ad.").
                for (NativeExpressADView adView : list){
                    if (adView!=null){
                        // 通过 getBoundData 接口获取模板类型
                        int patternType = adView.getBoundData().getAdPatternType();
                        if (patternType == 2) {
                            adView.preloadVideo();
                        }
                    }
                }
                // Only the first ad is rendered, even when more were requested. An empty list
                // throws in get(0), and the catch below reports it to the callback as an error.
                if (list.get(0)!=null){
                    list.get(0).render();
                }
            }catch (Exception e){
                e.printStackTrace();
                if (callback!=null)
                    callback.onError(-1,"no ad.");
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // The SDK passes no error details here, so -1 is reported with a fixed message.
        if (callback!=null)
            callback.onError(-1,"render fail.");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        if (callback!=null&&nativeExpressADView!=null)
            callback.onRenderSuccess(nativeExpressADView);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // The callback hears every click, while owner.clicked only changes on the first one. The
        // helper is a singleton, so the flag stays true across later loads.
        if (callback!=null)
            callback.onClick();
        if (!owner.clicked) {
            owner.clicked = true;
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Closing the ad is passed on as onDismiss, the same event that a CSJ dislike produces.
        if (callback!=null)
            callback.onDismiss();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
