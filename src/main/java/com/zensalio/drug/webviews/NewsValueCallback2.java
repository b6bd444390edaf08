package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback2 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback2(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback2(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFxImage((String) value);
    }
}
