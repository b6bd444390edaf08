/*
 * Turns a List into an Observable that emits its elements one by one in list order, so flatMap can
 * flatten a stream of lists. One shared instance serves all callers.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class FlatListObservable implements Func1 {
    private static final FlatListObservable INSTANCE = new FlatListObservable();

    private FlatListObservable() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friends) {
        return Observable.from((List<? extends Object>) friends);
    }
}
