/*
 * Hands each DrugTypeModel from the stream to the fragment's syncDrugRedDots; errors fall to
 * SimpleSubscriber's default handling, since onError is not overridden here.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugTypeModel;

class OverScrollDrugTypeSubscriber extends SimpleSubscriber<DrugTypeModel> {
    final OverScrollMainSearchFragment fragment;

    OverScrollDrugTypeSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DrugTypeModel drugTypeModel) {
        handleDrugType(drugTypeModel);
    }

    public void handleDrugType(DrugTypeModel drugTypeModel) {
        fragment.syncDrugRedDots(drugTypeModel);
    }
}
