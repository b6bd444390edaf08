/*
 * Singleton RxJava predicate that passes a Subscription on only while it is still subscribed, so
 * NewsSearchPresenter.unsubscribe skips ones already cancelled.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.Subscription;
import rx.functions.Func1;

final class ActiveSubscriptionFilter implements Func1<Subscription, Boolean> {

    private ActiveSubscriptionFilter() {
    }

    @Override
    public Boolean call(Subscription subscription) {
        return !subscription.isUnsubscribed();
    }

    public static Func1<Subscription, Boolean> getInstance() {
        return INSTANCE;
    }

    private static final ActiveSubscriptionFilter INSTANCE = new ActiveSubscriptionFilter();
}
