/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onFxImage as the
 * JSON-encoded String that WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class FxImageCallback implements ValueCallback {
    private final NewsContentUtil util;

    private FxImageCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new FxImageCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFxImage((String) value);
    }
}
