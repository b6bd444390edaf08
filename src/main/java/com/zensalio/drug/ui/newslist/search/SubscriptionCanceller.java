package com.zensalio.drug.ui.newslist.search;

import com.rx.transformer.SimpleSubscriber;

import rx.cr_2;

/**
 * Unsubscribes every subscription it receives, as soon as it arrives.
 */
class SubscriptionCanceller extends SimpleSubscriber {
    SubscriptionCanceller(NewsSearchPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        cancelSubscription((cr_2) obj);
    }

    public void cancelSubscription(cr_2 subscription) {
        subscription.unsubscribe();
    }

    final NewsSearchPresenter presenter;
}
