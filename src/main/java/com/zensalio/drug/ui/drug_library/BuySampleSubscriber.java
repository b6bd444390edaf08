/*
 * Reacts to each emitted event by starting BuySampleActivity with the fragment's activity and its
 * current goumaiModel and drugModel.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class BuySampleSubscriber extends SimpleSubscriber<Void>{

    final DrugDetailFragment fragment;

    BuySampleSubscriber(final DrugDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.startBuySample(aVoid);
    }

    public void startBuySample(final Void aVoid) {
        // Both models are read from the fragment when the event fires, not when the subscriber is
        // built.
        BuySampleActivity.start(this.fragment.activity, this.fragment.goumaiModel, this.fragment.drugModel);
    }
}
