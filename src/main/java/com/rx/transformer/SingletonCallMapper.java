package com.rx.transformer;

import rx.bk_2;

/**
 * Stateless, so one shared instance serves every caller; call casts its argument to bk_2 and
 * passes it to applySchedulers.
 */
final class SingletonCallMapper implements bk_2.c_2 {

    private static final SingletonCallMapper instance = new SingletonCallMapper();

    private SingletonCallMapper() {
    }

    public static bk_2.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.applySchedulers((bk_2) t);
    }
}
