/*
 * Shared stateless transformer that runs subscription and unsubscription on the io pool and
 * delivers items and terminal events on the Android main thread.
 */
package com.rx.transformer;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

final class SchedulersTransformer<T> implements Observable.Transformer<T, T> {
    private static final SchedulersTransformer instance = new SchedulersTransformer();

    private SchedulersTransformer() {
    }

    public static <T> Observable.Transformer<T, T> getInstance() {
        return instance;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // unsubscribeOn keeps teardown of the upstream work off the main thread as well.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
