// Stand-in for the second ad SDK's ad size (com.qq.e.ads.nativ.ADSize), which no registry serves.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
