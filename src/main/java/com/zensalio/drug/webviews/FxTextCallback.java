/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onFxText as the JSON-encoded
 * String WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class FxTextCallback implements ValueCallback {
    private final NewsContentUtil util;

    private FxTextCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new FxTextCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFxText((String) value);
    }
}
