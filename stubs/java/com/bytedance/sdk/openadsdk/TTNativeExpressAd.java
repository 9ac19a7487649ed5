// Stand-in for the ad SDK's express (template) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd), which
// no registry serves: render() answers onRenderSuccess with a placeholder view; once that view is on
// screen it reports onAdShow, and a tap reports onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, int heightPx) {
        view = TTAdSdk.placeholder(context, heightPx > 0 ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(v -> listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER));
        TTAdSdk.onShown(view, () -> listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdSdk.main().post(() -> listener.onRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
