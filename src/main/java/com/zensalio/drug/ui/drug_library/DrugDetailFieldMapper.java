/*
 * Rx function that casts each input to DrugDetailModel and maps it through
 * DrugDetailsActivity.firstNode; one shared instance is created when the class loads.
 */
package com.zensalio.drug.ui.drug_library;

import com.zensalio.api.model.DrugDetailModel;

import rx.functions.Func1;

final class DrugDetailFieldMapper implements Func1
{
    private static final DrugDetailFieldMapper INSTANCE;

    static {
        INSTANCE = new DrugDetailFieldMapper();
    }

    private DrugDetailFieldMapper()
    {
    }

    public static Func1 getInstance()
    {
        return DrugDetailFieldMapper.INSTANCE;
    }

    public Object call(final Object o)
    {
        // An input that is not a DrugDetailModel throws ClassCastException here.
        return DrugDetailsActivity.firstNode((DrugDetailModel) o);
    }
}
