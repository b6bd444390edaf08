package com.rx.transformer;

import rx.Observable;

/**
 * Stateless, so one shared instance serves every caller; call casts its argument to Observable and
 * passes it to observeOnMainThread.
 */
final class MainThreadTransformer implements Observable.Transformer {

    private static final MainThreadTransformer instance = new MainThreadTransformer();

    private MainThreadTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.observeOnMainThread((Observable) t);
    }
}
