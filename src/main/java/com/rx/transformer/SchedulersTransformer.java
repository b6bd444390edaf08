package com.rx.transformer;

import iothread.IoSchedulers;
import mainthread.MainThreadSchedulers;
import rx.Observable;

/**
 * Holds no state, so one raw instance is handed out for every element type.
 */
final class SchedulersTransformer<T> implements Observable.Transformer<T, T> {
    private static final SchedulersTransformer instance = new SchedulersTransformer();

    private SchedulersTransformer() {
    }

    public static <T> Observable.Transformer<T, T> getInstance() {
        return instance;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // The first two steps use io and the last uses the main thread.
        return observable.d(IoSchedulers.io()).g(IoSchedulers.io()).a(MainThreadSchedulers.mainThread());
    }
}
