/*
 * Adds query parameters to a URL with Uri.Builder, which percent-encodes each key and value.
 */
package com.android.common.util;

import android.net.Uri;

import java.util.Map;

public class UrlUtil {

    /** The url with the parameters added to its query, each encoded. */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.build().toString();
    }
}
