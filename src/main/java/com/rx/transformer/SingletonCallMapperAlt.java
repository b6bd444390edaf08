package com.rx.transformer;

import rx.Observable;

/**
 * Stateless shared instance; the argument must be an Observable, or the cast throws ClassCastException
 * before applyIoThread runs.
 */
final class SingletonCallMapperAlt implements Observable.Transformer {

    private static final SingletonCallMapperAlt instance = new SingletonCallMapperAlt();

    private SingletonCallMapperAlt() {
    }

    public static Observable.Transformer getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.runOnIoThread((Observable) t);
    }
}
