/*
 * Singleton predicate that drops null elements after the array is flattened, so unsubscribe can be
 * given fields never assigned, such as searchSubscription before the first search.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.Subscription;
import rx.functions.Func1;

final class NonNullSubscriptionFilter implements Func1<Subscription, Boolean> {

    private NonNullSubscriptionFilter() {
    }

    @Override
    public Boolean call(Subscription subscription) {
        return subscription != null;
    }

    public static Func1<Subscription, Boolean> getInstance() {
        return INSTANCE;
    }

    private static final NonNullSubscriptionFilter INSTANCE = new NonNullSubscriptionFilter();
}
