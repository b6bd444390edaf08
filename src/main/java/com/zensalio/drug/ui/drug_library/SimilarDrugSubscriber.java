/*
 * Delivers similar-drug results to the DrugDetailFragment it was built with; onNext and
 * showSimilar together form the whole path from the stream to the fragment, with no filtering or
 * transformation on the way.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugsimilarModel;

class SimilarDrugSubscriber extends SimpleSubscriber<DrugsimilarModel>{

    final DrugDetailFragment fragment;

    SimilarDrugSubscriber(final DrugDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final DrugsimilarModel properties) {
        this.showSimilar(properties);
    }

    public void showSimilar(final DrugsimilarModel drugsimilarModel) {
        // Passes the similar-drug model unchanged to the fragment's showSimilar, once per
        // emission.
        this.fragment.showSimilar(drugsimilarModel);
    }
}
