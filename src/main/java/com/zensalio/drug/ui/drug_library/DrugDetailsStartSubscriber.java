/*
 * Each time the source emits, opens DrugDetailsActivity for a fixed DrugModel's nid. The launch
 * uses the fragment's activity and passes true as the third argument.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;

class DrugDetailsStartSubscriber extends SimpleSubscriber<Void>{

    final DrugDetailFragment fragment;
    /**
     * The model is captured at construction, so later events reuse the same drug even if the
     * fragment's own model changes.
     */
    final DrugModel model;

    DrugDetailsStartSubscriber(final DrugDetailFragment fragment, final DrugModel drugModel)
    {
        this.fragment = fragment;
        this.model = drugModel;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.startDetails(aVoid);
    }

    public void startDetails(final Void aVoid) {
        DrugDetailsActivity.start(this.fragment.activity, this.model.nid, true);
    }
}
