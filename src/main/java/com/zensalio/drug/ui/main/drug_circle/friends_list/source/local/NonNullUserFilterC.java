/*
 * Predicate used after the lookup in saveAllFriends. It returns true only when the emitted stored
 * user is non-null, so the contact-time stamp never receives a null.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonNullUserFilterC implements Func1 {
    private static final NonNullUserFilterC INSTANCE = new NonNullUserFilterC();

    private NonNullUserFilterC() {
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
