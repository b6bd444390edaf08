/*
 * Predicate used first in saveAllFriends. It answers true only for a non-null CircleUserBean,
 * which keeps null list entries away from the member_id lookup that would dereference them.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonNullUserFilterB implements Func1 {
    private static final NonNullUserFilterB INSTANCE = new NonNullUserFilterB();

    private NonNullUserFilterB() {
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
