// Stand-in for the second ad SDK's shared state (com.qq.e.comm.managers.GDTAdSdk), which no registry
// serves: the one test switch for its loads, and the placeholder view and main-looper handler its ads use.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class GDTAdSdk {
    private static AdError nextError;

    /** The main looper, where every answer comes. */
    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Test switch: the next load of any kind answers "no ad" / onError with this code and message. */
    public static void setNextLoadFails(int code, String msg) {
        nextError = new AdError(code, msg);
    }

    /** The pending failure, if one was asked for; clears it. */
    public static AdError takeNextError() {
        AdError error = nextError;
        nextError = null;
        return error;
    }

    /** The ad itself: a solid coloured shape with the word "Ad". */
    public static TextView placeholder(Context context, int heightPx) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(30, 110, 230));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return view;
    }
}
