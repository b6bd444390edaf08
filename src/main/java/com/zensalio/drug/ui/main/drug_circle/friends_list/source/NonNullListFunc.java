/*
 * The predicate for first() in loadFriends. It returns true for any non-null list, including an
 * empty one, so an empty local result is accepted and the remote load is never subscribed.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFunc implements Func1 {
    private static final NonNullListFunc instance = new NonNullListFunc();

    private NonNullListFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object friends) {
        List<CircleUserBean> list = (List<CircleUserBean>) friends;
        return list != null;
    }
}
