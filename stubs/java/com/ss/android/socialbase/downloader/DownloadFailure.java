// Stand-in for the ad SDK downloader's failure (com.ss.android.socialbase.downloader), which no registry
// serves: the error LoadUtils.dispatchEvent hands to download listeners.
package com.ss.android.socialbase.downloader;

public class DownloadFailure extends Exception {
}
