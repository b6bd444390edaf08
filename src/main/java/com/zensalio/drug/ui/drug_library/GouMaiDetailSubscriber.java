package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

/**
 * Drops all of the fragment's subscriptions each time the stream emits.
 */
class GouMaiDetailSubscriber extends SimpleSubscriber {

    final GouMaiDetailFragment fragment;

    GouMaiDetailSubscriber(GouMaiDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // Any emitted value other than null fails this cast.
        refreshDetail((Void)o);
    }

    public void refreshDetail(Void aVoid) {
        fragment.unsubscribeSubscriptions();
    }

}
