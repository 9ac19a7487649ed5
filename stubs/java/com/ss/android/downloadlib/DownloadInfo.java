// Stand-in for the ad SDK download library's ad download info (com.ss.android.downloadlib), which no
// registry serves: the four values LoadUtils.parseDownloadInfo fills in through its Builder.
package com.ss.android.downloadlib;

public class DownloadInfo {
    public final long extra;
    public final long extValue;
    public final String logExtra;
    public final boolean enableBackDialog;

    public DownloadInfo(Builder builder) {
        extra = builder.extra;
        extValue = builder.extValue;
        logExtra = builder.logExtra;
        enableBackDialog = builder.enableBackDialog;
    }

    public static class Builder {
        public long extra;
        public long extValue;
        public String logExtra;
        public boolean enableBackDialog;
    }
}
