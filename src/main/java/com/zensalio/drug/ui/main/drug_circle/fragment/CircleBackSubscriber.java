/*
 * Turns each back event from an Rx stream into a back press on the circle container's activity;
 * the emitted value carries no data.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.rx.transformer.SimpleSubscriber;

class CircleBackSubscriber extends SimpleSubscriber {
    final CircleContainerFragment fragment;

    CircleBackSubscriber(CircleContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        goBack((Void) object);
    }

    public void goBack(Void aVoid) {
        fragment.activity.onBackPressed();
    }
}
