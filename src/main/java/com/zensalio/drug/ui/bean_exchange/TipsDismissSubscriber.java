/*
 * Closes the tips fragment each time the observed click stream emits, using
 * dismissAllowingStateLoss so a tap after the activity saved its state does not throw.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.rx.transformer.SimpleSubscriber;

class TipsDismissSubscriber extends SimpleSubscriber<Void> {
    final BeanExchangeTipsFragment fragment;

    TipsDismissSubscriber(BeanExchangeTipsFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Void aVoid) {
        dismissTips(aVoid);
    }

    public void dismissTips(Void aVoid) {

        fragment.dismissAllowingStateLoss();
    }
}
