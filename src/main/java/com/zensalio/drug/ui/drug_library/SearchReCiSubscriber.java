/*
 * For each emitted ReCiModel, passes its user field to the activity's showRecommendations.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ReCiModel;

class SearchReCiSubscriber extends SimpleSubscriber<ReCiModel>{

    final YDDrugSearchActivity activity;

    SearchReCiSubscriber(final YDDrugSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(final ReCiModel hotSearchModel) {
        this.handleReCi(hotSearchModel);
    }

    public void handleReCi(final ReCiModel reCiModel) {
        // A null user is passed through as null; a null model throws NullPointerException here.
        this.activity.showRecommendations(reCiModel.user);
    }
}
