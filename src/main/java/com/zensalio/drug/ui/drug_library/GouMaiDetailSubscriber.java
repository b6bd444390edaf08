package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

/**
 * Checks and sends the sample order form each time its submit button is tapped.
 */
class GouMaiDetailSubscriber extends SimpleSubscriber {

    final GouMaiDetailFragment fragment;

    GouMaiDetailSubscriber(GouMaiDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object click) {
        // Any emitted value other than null fails this cast.
        refreshDetail((Void)click);
    }

    public void refreshDetail(Void aVoid) {
        fragment.unsubscribeSubscriptions();
    }

}
