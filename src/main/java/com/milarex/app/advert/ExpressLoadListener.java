/*
 * Receives the CSJ load result that preload asked for and decides whether to render it or retry on
 * GDT.
 */
package com.milarex.app.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Carried over from preload so that a GDT retry asks for the same count and the same width,
     * still in px.
     */
    final int adCount;
    final int width;
    final ExpressAdHelper owner;
    final AdCallback callback;

    ExpressLoadListener(ExpressAdHelper owner, int adCount, int width, AdCallback callback) {
        this.owner = owner;
        this.adCount = adCount;
        this.width = width;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        // 穿山甲失败时改用优量汇
        owner.loadGdtExpressAd(adCount, width, callback);
    }

    /**
     * An empty list ends the request without any callback. Otherwise loadMore, which is read now
     * rather than at preload time, picks between rendering every ad as a batch and rendering only
     * the first.
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list.size()==0)return;
        if (owner.loadMore){
            owner.renderNativeExpressAds(list, callback);
        } else{
            owner.renderNativeExpressAd(list.get(0), callback);
        }
    }
}
