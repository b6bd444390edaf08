/*
 * Wraps a value in an Observable, built anew for each subscription, that emits on the background
 * scheduler.
 */
package com.zensalio.drug.util;

import rx.Observable;
import com.rx.transformer.SchedulerProvider;

public class ObservableUtil {
    public static <T> Observable<T> justObservable(T t) {
        return Observable.defer(() -> Observable.just(t).subscribeOn(SchedulerProvider.background()));
    }
}
