package com.zensalio.drug.webviews;

import android.webkit.URLUtil;

/**
 * Names the file a web page offers for download.
 */
public enum DownloadUtil {
    INSTANCE;

    /** The name the URL and MIME type give, e.g. "insert.pdf" for .../insert.pdf?x=1. */
    public String getFileName(String url, String mimetype) {
        return URLUtil.guessFileName(url, null, mimetype);
    }
}
