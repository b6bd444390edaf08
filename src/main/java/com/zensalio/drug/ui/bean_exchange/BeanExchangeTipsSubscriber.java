/*
 * Shows the bean-exchange tips dialog from the fragment's activity each time the upstream emits.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.rx.transformer.SimpleSubscriber;

class BeanExchangeTipsSubscriber extends SimpleSubscriber<Void> {
    final YDBeanExchangeFragment fragment;

    BeanExchangeTipsSubscriber(YDBeanExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Void aVoid) {
        showTips(aVoid);
    }

    public void showTips(Void aVoid) {
        BeanExchangeTipsFragment.show(this.fragment.activity);
    }
}
