/*
 * Per-ad listener for a batch of CSJ express ads that share one views list. Each successful render
 * adds its view, and once the list is as long as the ads list, the whole batch goes to
 * onRenderSuccessList.
 */
package com.milarex.app.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final List views;
    final List ads;
    final AdCallback callback;

    ExpressRenderListener(ExpressAdHelper owner, AdCallback callback, List views, List ads) {
        this.callback = callback;
        this.views = views;
        this.ads = ads;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (callback!=null)
            callback.onClick();
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    /**
     * A failed render reports onError right away, once for each failing ad.
     */
    @Override
    public void onRenderFail(View view, String s, int i) {
        if (callback!=null)
            callback.onError(i,s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // With a null callback or a null view, the success is not counted toward the batch.
        if (callback==null||view==null)
            return;
        views.add(view);
        // 全部广告渲染完成后一起回调
        if (views.size()==ads.size()){
            callback.onRenderSuccessList(views);
        }
    }
}
