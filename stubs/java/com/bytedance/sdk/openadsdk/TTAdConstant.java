// Stand-in for the ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant): only those this app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
