package com.rx.transformer;

import rx.bk_2;

/**
 * Stateless shared instance; the argument must be a bk_2, or the cast throws ClassCastException
 * before applyIoThread runs.
 */
final class SingletonCallMapperAlt implements bk_2.c_2 {

    private static final SingletonCallMapperAlt instance = new SingletonCallMapperAlt();

    private SingletonCallMapperAlt() {
    }

    public static bk_2.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.applyIoThread((bk_2) t);
    }
}
