/*
 * The map step for the remote followed list. It sorts the emitted list in place with
 * FollowedPinyinComparator and returns the same instance, so other holders of that list also see
 * the new order. An unmodifiable list would throw UnsupportedOperationException.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

final class SortFollowedFriendsFunc implements Func1 {
    private static final SortFollowedFriendsFunc instance = new SortFollowedFriendsFunc();

    private SortFollowedFriendsFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object friends) {
        List<CircleUserBean> data = (List<CircleUserBean>) friends;
        Collections.sort(data, FollowedPinyinComparator.getInstance());
        return data;
    }
}
