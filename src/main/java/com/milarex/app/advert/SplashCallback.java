/*
 * Callback for a bound splash ad: show, skip, time-over, click and download-start must be
 * implemented, while download failure, completion and install default to doing nothing.
 */
package com.milarex.app.advert;

public abstract class SplashCallback {
    public abstract void onAdSkip();
    public abstract void onAdTimeOver();

    public abstract void onAdClicked();

    public abstract void onAdShow();

    public abstract void onDownloadActive();

    public void onDownloadFailed() {
    }
    public void onDownloadFinished() {
    }
    public void onInstalled() {
    }

}
