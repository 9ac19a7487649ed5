// Stand-in for the ad SDK's request description (com.bytedance.sdk.openadsdk.AdSlot), which no registry
// serves: only the builder calls this app makes, keeping the values the placeholder ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    int adCount = 1;
    int imageHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int widthDp, int heightDp) { slot.imageHeight = heightDp; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return slot; }
    }
}
