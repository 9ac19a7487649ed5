package com.milarex.app.util.widget;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.ProxyCacheUtils;

public class VideoCacheFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        final String FILE_EXTENSION_SEPARATOR = ".";
        String extension = "";
        int extensionPosition = url.lastIndexOf(FILE_EXTENSION_SEPARATOR);
        int lastUnixPosition = url.lastIndexOf('/');
        // Keeps an extension only when the last dot follows the last slash and at most 4
        // characters follow it, e.g. "/v/a.mp4" gives "mp4".
        if (extensionPosition != -1 && extensionPosition > lastUnixPosition && (extensionPosition + 2 + 4) > url.length()) {
            extension = url.substring(extensionPosition + 1, url.length());
        }
        // Long URLs are named by their last characters, starting 18 before the last dot, after the
        // MD5 of the rest, so two URLs that end alike keep apart; slashes in the tail become "_"
        int lastIndex = url.lastIndexOf('.');
        if (url.length() > 18 && lastIndex > 18) {
            return ProxyCacheUtils.computeMD5(url.substring(0, lastIndex - 18)) + url.substring(lastIndex - 18).replace('/', '_');
        }

        // URLs whose last dot is at index 18 or earlier fall back to the URL's MD5 plus any extension.
        String text = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? text : text + "." + extension;
    }
}
