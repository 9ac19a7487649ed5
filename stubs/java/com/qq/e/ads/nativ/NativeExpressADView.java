// Stand-in for the second ad SDK's express ad view (com.qq.e.ads.nativ.NativeExpressADView), which no
// registry serves: a frame holding the placeholder. render() answers onRenderSuccess on the main looper;
// once on screen it reports onADExposure, a tap reports onADClicked, and its close mark ("×") onADClosed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int heightPx, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        addView(GDTAdSdk.placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> listener.onADClicked(this));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Pattern type 1: an image ad (2 would be a video). */
    public AdData getBoundData() {
        return () -> 1;
    }

    public void preloadVideo() {
    }

    public void render() {
        GDTAdSdk.main().post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GDTAdSdk.main().post(() -> listener.onADExposure(this));
    }

    public interface AdData {
        int getAdPatternType();
    }
}
