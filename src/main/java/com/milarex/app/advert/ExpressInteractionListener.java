/*
 * Interaction listener for a single CSJ express ad: clicks, render failures and render successes
 * are forwarded to the AdCallback and ignored when the callback is null. A render success also
 * needs a non-null view, and showing the ad reports nothing.
 */
package com.milarex.app.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final AdCallback callback;

    ExpressInteractionListener(ExpressAdHelper owner, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (callback!=null)
            callback.onClick();
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        if (callback!=null)
            callback.onError(i,s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        if (callback!=null&&view!=null)
            callback.onRenderSuccess(view);
    }
}
