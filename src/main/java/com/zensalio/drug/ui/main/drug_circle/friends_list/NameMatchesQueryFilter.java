/*
 * Keeps friends whose name contains the adapter's current query as a case-sensitive substring,
 * reading the query at call time. NonEmptyNameFilter runs first, so name is never null here; for
 * example, "an" matches "Dana".
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Func1;

final class NameMatchesQueryFilter implements Func1 {
    private final FriendsListAdapter adapter;

    private NameMatchesQueryFilter(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Func1 create(FriendsListAdapter adapter) {
        return new NameMatchesQueryFilter(adapter);
    }

    @Override
    public Object call(Object user) {
        return ((CircleUserBean) user).name.contains(adapter.query);
    }
}
