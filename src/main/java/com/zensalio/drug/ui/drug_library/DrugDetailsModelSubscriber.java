/*
 * For each emitted DrugModel, stores it on the activity and then rebuilds the pager and view
 * count.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;

class DrugDetailsModelSubscriber extends SimpleSubscriber<DrugModel>{

    final DrugDetailsActivity activity;

    DrugDetailsModelSubscriber(final DrugDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final DrugModel drugModel) {
        this.bindModel(drugModel);
    }

    public void bindModel(final DrugModel drugModel) {
        // The assignment comes first, so the activity already holds the new model when
        // setupMakePager and countView run.
        this.activity.drugModel = drugModel;
        this.activity.setupMakePager();
        this.activity.countView();
    }
}
