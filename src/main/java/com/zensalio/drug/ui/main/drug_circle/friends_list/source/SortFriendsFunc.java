/*
 * The map step for the locally loaded followed list. It sorts the emitted list in place with
 * CachedPinyinComparator and returns the same instance rather than a copy.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

final class SortFriendsFunc implements Func1 {
    private static final SortFriendsFunc instance = new SortFriendsFunc();

    private SortFriendsFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object friends) {
        List<CircleUserBean> data = (List<CircleUserBean>) friends;
        Collections.sort(data, CachedPinyinComparator.getInstance());
        return data;
    }
}
