// Stand-in for the ad SDK's stored download event (com.ss.android.downloadad), which no registry serves:
// only what LoadUtils.loadDownloadEvent uses, the event read back from its stored JSON.
package com.ss.android.downloadad;

import org.json.JSONObject;

public class DownloadEventModel {
    public final JSONObject json;

    private DownloadEventModel(JSONObject json) {
        this.json = json;
    }

    public static DownloadEventModel fromJson(JSONObject json) {
        return new DownloadEventModel(json);
    }
}
