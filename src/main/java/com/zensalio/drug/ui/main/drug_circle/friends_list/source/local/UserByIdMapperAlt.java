/*
 * flatMap step of saveAllFriends. call looks the user up by member_id through the bound data
 * source and returns that Observable, which emits the stored row, or nothing when no valid row
 * exists.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class UserByIdMapperAlt implements Func1 {
    private final FriendsLocalDataSource source;

    private UserByIdMapperAlt(FriendsLocalDataSource source) {
        this.source = source;
    }

    public static Func1 of(FriendsLocalDataSource source) {
        return new UserByIdMapperAlt(source);
    }

    @Override
    public Object call(Object friend) {
        final CircleUserBean user = (CircleUserBean) friend;
        return source.getFriendById(user.member_id);
    }
}
