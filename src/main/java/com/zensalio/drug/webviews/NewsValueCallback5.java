package com.zensalio.drug.webviews;

import android.webkit.ValueCallback;

final class NewsValueCallback5 implements ValueCallback {
    private final NewsContentUtil util;

    private NewsValueCallback5(NewsContentUtil util) {
        this.util = util;
    }

    public static ValueCallback create(NewsContentUtil util) {
        return new NewsValueCallback5(util);
    }

    @Override
    public void onReceiveValue(Object value) {
        util.onInfoText((String) value);
    }
}
