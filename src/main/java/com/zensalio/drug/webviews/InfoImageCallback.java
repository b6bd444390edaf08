/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onInfoImage as the
 * JSON-encoded String that WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class InfoImageCallback implements ValueCallback {
    private final NewsContentUtil util;

    private InfoImageCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new InfoImageCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onInfoImage((String) value);
    }
}
