/*
 * Filter predicate that passes only non-null users, which lets getFriendById complete empty when a
 * successful response carries no user data.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonNullUserFilter implements Func1<CircleUserBean, Boolean> {

    private static final NonNullUserFilter INSTANCE = new NonNullUserFilter();

    private NonNullUserFilter() {
    }

    public static Func1<CircleUserBean, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(CircleUserBean circleUserBean) {
        return circleUserBean != null;
    }
}
