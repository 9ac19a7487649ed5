// Stand-in for the second ad SDK's landing page browser choice (com.qq.e.ads.cfg.BrowserType): the value used.
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default
}
