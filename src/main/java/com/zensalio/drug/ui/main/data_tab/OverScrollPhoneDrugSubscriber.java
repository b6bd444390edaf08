/*
 * Puts each PhoneDrugModel from the stream into the fragment's mPhoneDrugModelView through
 * setData; the view field must be set before the first value arrives, since it is used without a
 * check.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.PhoneDrugModel;

class OverScrollPhoneDrugSubscriber extends SimpleSubscriber<PhoneDrugModel> {
    final OverScrollMainSearchFragment fragment;

    OverScrollPhoneDrugSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PhoneDrugModel phoneDrugModel) {
        handlePhoneDrug(phoneDrugModel);
    }

    public void handlePhoneDrug(PhoneDrugModel phoneDrugModel) {
        fragment.mPhoneDrugModelView.setData(phoneDrugModel);
    }
}
