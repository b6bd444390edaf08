package com.rx.transformer;

import rx.Observable;

/**
 * Stateless shared instance; the argument must be an Observable, or the cast throws ClassCastException
 * before applyIoThread runs.
 */
final class IoThreadTransformer implements Observable.Transformer {

    private static final IoThreadTransformer instance = new IoThreadTransformer();

    private IoThreadTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.runOnIoThread((Observable) t);
    }
}
