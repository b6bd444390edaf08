/*
 * Shared stateless transformer that shifts each emission by a fixed time; RxJava's delay(long,
 * TimeUnit) runs the delayed emissions on its computation scheduler.
 */
package com.rx.transformer;

import java.util.concurrent.TimeUnit;

import rx.Observable;

final class DelayTransformer<T> implements Observable.Transformer<T, T> {

    private static final DelayTransformer instance = new DelayTransformer();

    private DelayTransformer() {
    }

    public static <T> Observable.Transformer<T, T> getInstance() {
        return instance;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // 100 + 50 gives a delay of 150 milliseconds on each item and on completion.
        return observable.delay(100 + 50,
                TimeUnit.MILLISECONDS);
    }


}
