/*
 * Filters follow-button clicks, dropping any click that arrives before the item is bound to a
 * user.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import rx.functions.Func1;

final class UserNotNullFilter implements Func1 {

    private final FollowingListItem item;

    private UserNotNullFilter(FollowingListItem item) {
        this.item = item;
    }


    public static Func1 create(FollowingListItem item) {

        return new UserNotNullFilter(item);

    }

    @Override
    public Object call(Object click) {
        return item.user != null;
    }
}
