/*
 * Dislike handler for a single express ad: any chosen dislike option is passed on as onDismiss, a
 * null callback is tolerated, and cancelling the dialog does nothing.
 */
package com.milarex.app.advert;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeListener implements TTAdDislike.DislikeInteractionCallback{

    final AdCallback callback;

    DislikeListener(ExpressAdHelper owner, AdCallback callback) {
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
