/*
 * Rx function that casts each value to DrugModel and returns DrugDetailsActivity.isPresent for it;
 * its single instance is created when the class loads.
 */
package com.zensalio.drug.ui.drug_library;

import com.zensalio.api.model.DrugModel;

import rx.functions.Func1;

final class DrugModelMapper implements Func1
{
    private static final DrugModelMapper INSTANCE;

    static {
        INSTANCE = new DrugModelMapper();
    }

    private DrugModelMapper()
    {
    }

    public static Func1 getInstance()
    {
        return DrugModelMapper.INSTANCE;
    }

    public Object call(final Object o)
    {
        return DrugDetailsActivity.isPresent((DrugModel) o);
    }
}
