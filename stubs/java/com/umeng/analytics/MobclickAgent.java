// Stand-in for Umeng common 9.4.4's MobclickAgent (com.umeng.analytics): the served jar's class files lack
// stack-map frames and do not load on a JVM. Only the members the app calls: it times each page between
// onResume and onPause and logs it when logging is on; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String currentPage;
    private static long resumedAt;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        currentPage = context.getClass().getName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(currentPage) && UMConfigure.isLogEnabled()) {
            Log.i("MobclickAgent", currentPage + " " + pageMode + " " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
        }
        currentPage = null;
    }
}
