/*
 * Rx mapping function that casts its input to DrugModels and returns
 * DrugFavoriteFragment.handleDrugModels for the fragment given to create. Unlike
 * DrugFavoriteMapFunc it needs that fragment, so each fragment gets its own instance.
 */
package com.zensalio.drug.ui.favorite;

import com.zensalio.api.model.DrugModels;

import rx.functions.Func1;

final class DrugFavoriteModelsFunc implements Func1 {

    private final DrugFavoriteFragment fragment;

    private DrugFavoriteModelsFunc(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(DrugFavoriteFragment fragment) {
        return new DrugFavoriteModelsFunc(fragment);
    }

    @Override
    public Object call(Object models) {
        return DrugFavoriteFragment.handleDrugModels(fragment, (DrugModels) models);
    }
}
