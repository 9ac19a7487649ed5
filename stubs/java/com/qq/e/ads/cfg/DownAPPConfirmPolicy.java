// Stand-in for the second ad SDK's download confirm policy (com.qq.e.ads.cfg.DownAPPConfirmPolicy): the value used.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
