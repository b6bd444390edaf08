/*
 * Flattens a stored-query result for flatMap. call casts the value to ArrayList and returns
 * Observable.from of it, emitting each row in order; a value that is not an ArrayList throws
 * ClassCastException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

final class ArrayListToObservable implements Func1 {
    private static final ArrayListToObservable INSTANCE = new ArrayListToObservable();

    private ArrayListToObservable() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friends) {
        return Observable.from((ArrayList<? extends Object>) friends);
    }
}
