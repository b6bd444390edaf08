/*
 * Same substring test as NameMatchesQueryFilter, applied to the recent-contacts list.
 * NonEmptyNameSecondFilter runs first, so name is never null here. The query is read from the
 * adapter each time call runs.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NameMatchesQuerySecondFilter implements Func1 {
    private final FriendsListAdapter adapter;
    private NameMatchesQuerySecondFilter(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Func1 create(FriendsListAdapter adapter) {
        return new NameMatchesQuerySecondFilter(adapter);
    }

    @Override
    public Object call(Object user) {
        return ((CircleUserBean) user).name.contains(adapter.query);
    }
}
