/*
 * Filters follow-button clicks, passing one only while the button is enabled; the item disables
 * the button when the user is already followed.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import rx.functions.Func1;

final class FollowEnabledFunc implements Func1 {

    private final FollowingListItem item;

    private FollowEnabledFunc(FollowingListItem item) {
        this.item = item;
    }


    public static Func1 create(FollowingListItem item) {

        return new FollowEnabledFunc(item);

    }

    @Override
    public Object call(Object click) {
        return item.mFollow.isEnabled();
    }
}
