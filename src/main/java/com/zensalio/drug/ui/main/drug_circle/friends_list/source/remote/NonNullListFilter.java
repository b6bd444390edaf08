/*
 * Filter predicate that passes only non-null user lists. It is placed after the recent-contacts
 * extraction so that a missing list yields no emission instead of null, and get() returns the
 * shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1<List<CircleUserBean>, Boolean> {

    private static final NonNullListFilter INSTANCE = new NonNullListFilter();

    private NonNullListFilter() {
    }

    public static Func1<List<CircleUserBean>, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<CircleUserBean> circleUserBeen) {
        return null != circleUserBeen;
    }
}
