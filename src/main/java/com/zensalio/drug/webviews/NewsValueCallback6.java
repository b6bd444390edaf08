package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback6 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback6(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback6(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onInfoImage((String) value);
    }
}
