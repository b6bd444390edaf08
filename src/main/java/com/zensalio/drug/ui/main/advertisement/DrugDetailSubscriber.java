/*
 * Receives the drug model requested after an ad tap and opens DrugDetailsActivity with it. The
 * activity comes from the outer AdImageFragment, reached through the navigation listener, and the
 * two flags are passed as false and true.
 */
package com.zensalio.drug.ui.main.advertisement;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;

/**
 * 打开药品详情。
 */
class DrugDetailSubscriber extends SimpleSubscriber<DrugModel> {

    final AdImageFragment.AdNavigationClickListener navigator;

    DrugDetailSubscriber(AdImageFragment.AdNavigationClickListener navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onNext(DrugModel o) {
        openDrugDetail(o);
    }

    public void openDrugDetail(DrugModel drug) {
        DrugDetailsActivity.start(
                navigator.fragment.activity,
                drug, false, true);
    }
}
