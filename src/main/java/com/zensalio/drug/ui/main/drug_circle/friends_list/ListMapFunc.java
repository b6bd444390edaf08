/*
 * A shared, stateless Func1 for map() that hands the emitted user list to
 * YDFriendsListActivity.sortUsers and emits whatever that returns.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1 {
    private static final ListMapFunc instance = new ListMapFunc();

    private ListMapFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object users) {
        return YDFriendsListActivity.sortUsers((List<CircleUserBean>) users);
    }
}
