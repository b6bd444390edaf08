package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback1 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback1(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback1(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFxText((String) value);
    }
}
