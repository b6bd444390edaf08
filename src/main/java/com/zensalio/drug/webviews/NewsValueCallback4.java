package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback4 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback4(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback4(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onFirstImage((String) value);
    }
}
