// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which no registry serves:
// only the members this app calls, plus one test switch. Ads are plain placeholder views; every answer
// comes asynchronously on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.downloadlib.DownloadContext;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static int failCode;
    private static String failMsg;

    public static void init(Context context, TTAdConfig config) {
        DownloadContext.setContext(context.getApplicationContext());
    }

    /** The main looper, where every answer comes. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Test switch: the next load of any kind answers onError(code, msg) instead of an ad. */
    public static void setNextLoadFails(int code, String msg) {
        failCode = code;
        failMsg = msg;
    }

    /** Answers the pending failure, if one was asked for, and clears it. */
    static boolean failNext(TTAdNative.ErrorListener listener) {
        if (failMsg == null) return false;
        final int code = failCode;
        final String msg = failMsg;
        failMsg = null;
        main().post(() -> listener.onError(code, msg));
        return true;
    }

    /** The ad itself: a solid coloured shape with the word "Ad". */
    static TextView placeholder(Context context, int heightPx) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return view;
    }

    /** Runs the given action each time the view is attached to a window (the ad is shown). */
    static void onShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                main().post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
