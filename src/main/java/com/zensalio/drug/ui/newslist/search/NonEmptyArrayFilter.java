/*
 * Singleton predicate in NewsSearchPresenter.unsubscribe that drops an empty subscription array;
 * it must come after NonNullArrayFilter, because reading length on a null array would throw.
 */
package com.zensalio.drug.ui.newslist.search;

import rx.Subscription;
import rx.functions.Func1;

final class NonEmptyArrayFilter implements Func1<Subscription[], Boolean> {

    private NonEmptyArrayFilter() {
    }

    @Override
    public Boolean call(Subscription[] subscriptions) {
        return subscriptions.length > 0;
    }

    public static Func1<Subscription[], Boolean> getInstance() {
        return INSTANCE;
    }

    private static final NonEmptyArrayFilter INSTANCE = new NonEmptyArrayFilter();
}
