/*
 * Unsubscribes each Subscription it receives as a stream item; onNext casts every item, so only
 * Subscription values may be emitted to it.
 */
package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;

import rx.Subscription;

class SubscriptionCanceller extends SimpleSubscriber {
    SubscriptionCanceller(NewsSearchPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object subscription) {
        cancelSubscription((Subscription) subscription);
    }

    public void cancelSubscription(Subscription subscription) {
        subscription.unsubscribe();
    }

    final NewsSearchPresenter presenter;
}
