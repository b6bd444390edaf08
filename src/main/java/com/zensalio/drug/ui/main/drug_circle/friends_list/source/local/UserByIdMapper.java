/*
 * flatMap step of saveFriend. Each user is swapped for getFriendById of its member_id, which emits
 * the stored copy or nothing, so friends absent from the store are dropped.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class UserByIdMapper implements Func1 {
    private final FriendsLocalDataSource source;

    private UserByIdMapper(FriendsLocalDataSource source) {
        this.source = source;
    }

    public static Func1 of(FriendsLocalDataSource source) {
        return new UserByIdMapper(source);
    }

    @Override
    public Object call(Object friend) {
        final CircleUserBean user = (CircleUserBean) friend;
        return source.getFriendById(user.member_id);
    }
}
