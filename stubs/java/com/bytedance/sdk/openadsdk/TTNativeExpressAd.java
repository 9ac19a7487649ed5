// Stand-in for the ad SDK's express (template) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd), which
// no registry serves: render() answers onRenderSuccess with a placeholder view; once that view is on
// screen it reports onAdShow, and a tap reports onAdClicked; its close mark ("×") reports the dislike
// callback's onSelected, as picking a reason in the SDK's dislike dialog does.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, int heightPx) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx > 0 ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(TTAdSdk.placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setOnClickListener(v -> {
            if (dislike != null) dislike.onSelected(0, "not interested");
        });
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view = frame;
        view.setOnClickListener(v -> listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER));
        TTAdSdk.onShown(view, () -> listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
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
