// Stand-in for the ad SDK downloader's task (com.ss.android.socialbase.downloader), which no registry
// serves: only the extra JSON that LoadUtils.parseDownloadInfo reads.
package com.ss.android.socialbase.downloader;

public class DownloadTask {
    private final String extra;

    public DownloadTask(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
