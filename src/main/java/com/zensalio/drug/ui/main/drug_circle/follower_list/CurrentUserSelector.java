/*
 * Maps a row click to the user bound to the list item at the moment of the click, so rebinding the
 * holder changes which user is emitted.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import rx.functions.Func1;

final class CurrentUserSelector implements Func1 {

    private final FollowingListItem item;

    private CurrentUserSelector(FollowingListItem item) {
        this.item = item;
    }


    public static Func1 create(FollowingListItem item) {

        return new CurrentUserSelector(item);

    }

    @Override
    public Object call(Object click) {
        return item.user;
    }
}
