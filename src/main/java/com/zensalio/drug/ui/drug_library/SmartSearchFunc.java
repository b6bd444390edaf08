/*
 * Rx function that turns each SmartSearchModel into suggestions through
 * YDDrugSearchActivity.suggestionsOf; other input types throw ClassCastException in call. One
 * shared instance is created at class load.
 */
package com.zensalio.drug.ui.drug_library;

import com.zensalio.api.model.SmartSearchModel;

import rx.functions.Func1;

final class SmartSearchFunc implements Func1
{
    private static final SmartSearchFunc INSTANCE;

    static {
        INSTANCE = new SmartSearchFunc();
    }

    private SmartSearchFunc()
    {
    }

    public static Func1 getInstance()
    {
        return SmartSearchFunc.INSTANCE;
    }

    public Object call(final Object o)
    {
        return YDDrugSearchActivity.suggestionsOf((SmartSearchModel) o);
    }
}
