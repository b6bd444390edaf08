/*
 * call casts its argument to a List and returns Observable.from of it, which emits each element
 * and then completes; an empty list completes at once. It keeps no state, so one instance is
 * shared.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class FlatListObservableAlt implements Func1 {
    private static final FlatListObservableAlt INSTANCE = new FlatListObservableAlt();

    private FlatListObservableAlt() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friends) {
        return Observable.from((List<? extends Object>) friends);
    }
}
