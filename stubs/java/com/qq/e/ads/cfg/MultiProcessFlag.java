// Stand-in for the second ad SDK's multi-process flag (com.qq.e.ads.cfg.MultiProcessFlag), which no
// registry serves: the placeholder ads run in one process, so the flag changes nothing.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}
