package com.zensalio.drug.ui.drug_library.adapter;

import com.zensalio.api.model.GouYangPinModel;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every caller. Each GouYangPinModel is passed to
 * GouMaiDetailAdapter.hasLink.
 */
final class GouYangPinMapFunc implements Func1 {
    private static final GouYangPinMapFunc INSTANCE = new GouYangPinMapFunc();

    private GouYangPinMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object model) {
        return GouMaiDetailAdapter.hasLink((GouYangPinModel) model);
    }
}
