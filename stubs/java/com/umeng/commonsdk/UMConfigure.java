// Stand-in for Umeng common 9.4.4's UMConfigure (com.umeng.commonsdk): the served jar carries class files
// without stack-map frames (built for dex), which a JVM refuses to load. Only the members the app calls;
// the settings are kept, nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static Context context;
    static String appKey;
    static String channel;
    static boolean logEnabled;
    static boolean encryptEnabled;
    static boolean processEvent;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
