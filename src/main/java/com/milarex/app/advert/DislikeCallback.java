/*
 * Dislike handler for express ads rendered as a batch: choosing any dislike option reports
 * onDismiss to the caller's AdCallback, and cancelling the dialog reports nothing.
 */
package com.milarex.app.advert;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback{

    final AdCallback callback;
    DislikeCallback(ExpressAdHelper owner, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelected(int i, String s) {
        if (callback!=null)
            callback.onDismiss();
    }

    @Override
    public void onCancel() {

    }
}
