/*
 * Filter predicate for saveFriend. call casts the value to CircleUserBean and returns true when it
 * is not null, so null entries in the varargs never reach the lookup.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NonNullUserFilterAlt implements Func1 {
    private static final NonNullUserFilterAlt INSTANCE = new NonNullUserFilterAlt();

    private NonNullUserFilterAlt() {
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
