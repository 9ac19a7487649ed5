// Stand-in for the ad SDK's dislike dialog callback (com.bytedance.sdk.openadsdk.TTAdDislike): only the
// callback type this app implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
