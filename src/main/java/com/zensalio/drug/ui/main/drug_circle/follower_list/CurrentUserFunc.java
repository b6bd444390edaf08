/*
 * Maps a follow-button click to the user bound to the given list item, read when the click happens
 * rather than when the mapper is created.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import rx.functions.Func1;

final class CurrentUserFunc implements Func1 {

    private final FollowingListItem item;

    private CurrentUserFunc(FollowingListItem item) {
        this.item = item;
    }


    public static Func1 create(FollowingListItem item) {

        return new CurrentUserFunc(item);

    }

    @Override
    public Object call(Object click) {
        return item.user;
    }
}
