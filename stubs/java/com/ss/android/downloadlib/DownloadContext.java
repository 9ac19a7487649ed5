// Stand-in for the ad SDK download library's global context holder (com.ss.android.downloadlib), which
// no registry serves: set by TTAdSdk.init, read by LoadUtils.loadDownloadEvent.
package com.ss.android.downloadlib;

import android.content.Context;

public final class DownloadContext {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
