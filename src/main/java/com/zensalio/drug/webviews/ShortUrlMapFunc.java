/*
 * Stateless, shared RxJava map step that turns a ShortUrlModel response into the first entry of
 * its urls list.
 */
package com.zensalio.drug.webviews;

import com.zensalio.api.model.ShortUrlModel;

import rx.functions.Func1;

final class ShortUrlMapFunc implements Func1 {
    private static final ShortUrlMapFunc instance = new ShortUrlMapFunc();

    private ShortUrlMapFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        ShortUrlModel model = (ShortUrlModel) response;
        // An empty urls list makes get(0) throw, and RxJava passes that exception to the
        // subscriber's onError.
        return model.urls.get(0);
    }
}
