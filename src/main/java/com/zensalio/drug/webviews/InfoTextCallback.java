/*
 * Passes the result of one evaluateJavascript call to NewsContentUtil.onInfoText as the
 * JSON-encoded String that WebView returns.
 */
package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class InfoTextCallback implements ValueCallback {
    private final NewsContentUtil util;

    private InfoTextCallback(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new InfoTextCallback(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onInfoText((String) value);
    }
}
