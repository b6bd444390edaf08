/*
 * Singleton RxJava flatMap function that turns an array of subscriptions into an Observable
 * emitting each element in order, so NewsSearchPresenter.unsubscribe can filter and hand them on
 * one at a time.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

final class ArrayToObservableFunc implements Func1<Subscription[], Observable<Subscription>> {

    private ArrayToObservableFunc() {
    }

    @Override
    public Observable<Subscription> call(Subscription[] subscriptions) {
        return Observable.from(subscriptions);
    }

    public static Func1<Subscription[], Observable<Subscription>> getInstance() {
        return INSTANCE;
    }

    private static final ArrayToObservableFunc INSTANCE = new ArrayToObservableFunc();
}
