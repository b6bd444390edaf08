/*
 * Stateless Rx mapping function shared as one instance: it casts its input to DrugModels and
 * returns DrugFavoriteFragment.mapDrugModels of it; other input types fail with
 * ClassCastException.
 */
package com.zensalio.drug.ui.favorite;

import com.zensalio.api.model.DrugModels;

import rx.functions.Func1;

final class DrugFavoriteMapFunc implements Func1 {

    private static final DrugFavoriteMapFunc INSTANCE = new DrugFavoriteMapFunc();

    private DrugFavoriteMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object models) {
        return DrugFavoriteFragment.mapDrugModels((DrugModels) models);
    }
}
