/*
 * Predicate that returns Boolean true for a non-null CircleUserBean. isFriend uses it as a map
 * step, turning each found user into true.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonNullUserFilter implements Func1 {
    private static final NonNullUserFilter INSTANCE = new NonNullUserFilter();

    private NonNullUserFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friend) {
        final CircleUserBean user = (CircleUserBean) friend;
        return user != null;
    }
}
