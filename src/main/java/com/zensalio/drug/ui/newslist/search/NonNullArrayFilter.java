/*
 * Singleton predicate that stops a null subscription array in NewsSearchPresenter.unsubscribe
 * before any later step reads its length or elements.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.Subscription;
import rx.functions.Func1;

final class NonNullArrayFilter implements Func1<Subscription[], Boolean> {

    private NonNullArrayFilter() {
    }

    @Override
    public Boolean call(Subscription[] subscriptions) {
        return subscriptions != null;
    }

    public static Func1<Subscription[], Boolean> getInstance() {
        return INSTANCE;
    }

    private static final NonNullArrayFilter INSTANCE = new NonNullArrayFilter();
}
