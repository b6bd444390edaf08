/*
 * Rx mapping function that passes its untyped input, cast to List, to
 * DrugFavoriteFragment.handleDrugList with the fragment it was created for, and returns that
 * method's result.
 */
package com.zensalio.drug.ui.favorite;

import java.util.List;

import rx.functions.Func1;

final class DrugFavoriteListFunc implements Func1 {

    private final DrugFavoriteFragment fragment;

    private DrugFavoriteListFunc(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(DrugFavoriteFragment fragment) {
        return new DrugFavoriteListFunc(fragment);
    }

    @Override public Object call(Object drugs) {
        return DrugFavoriteFragment.handleDrugList(fragment, (List) drugs);
    }
}
