/*
 * Rx function that maps each DrugDetailModel through DrugDetailsActivity.hasDetailNode;
 * getInstance returns one shared instance built at class load.
 */
package com.zensalio.drug.ui.drug_library;

import com.zensalio.api.model.DrugDetailModel;

import rx.functions.Func1;

final class DrugDetailMapper implements Func1
{
    private static final DrugDetailMapper INSTANCE;

    static {
        INSTANCE = new DrugDetailMapper();
    }

    private DrugDetailMapper()
    {
    }

    public static Func1 getInstance()
    {
        return DrugDetailMapper.INSTANCE;
    }

    public Object call(final Object o)
    {
        // The raw Func1 leaves the cast unchecked until call, so other input types throw
        // ClassCastException.
        return DrugDetailsActivity.hasDetailNode((DrugDetailModel) o);
    }
}
