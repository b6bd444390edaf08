package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback3 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback3(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback3(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onDescription((String) value);
    }
}
