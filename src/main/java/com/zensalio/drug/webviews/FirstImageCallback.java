/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onFirstImage as the
 * JSON-encoded String that WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class FirstImageCallback implements ValueCallback {
    private final NewsContentUtil util;

    private FirstImageCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new FirstImageCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFirstImage((String) value);
    }
}
