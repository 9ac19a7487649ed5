// Stand-in for the second ad SDK's video settings (com.qq.e.ads.cfg.VideoOption), which no registry
// serves: only the builder calls this app makes; the placeholder ads play no video.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
