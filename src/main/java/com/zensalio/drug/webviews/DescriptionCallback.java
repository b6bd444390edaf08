/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onDescription as the
 * JSON-encoded String that WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class DescriptionCallback implements ValueCallback {
    private final NewsContentUtil util;

    private DescriptionCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new DescriptionCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onDescription((String) value);
    }
}
