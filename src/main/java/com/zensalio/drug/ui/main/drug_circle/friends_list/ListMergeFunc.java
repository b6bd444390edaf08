/*
 * Zip combiner for a search: appends the matched friends and matched recent users to the adapter's
 * lists and emits null, which SearchResultSubscriber ignores. applyFilter clears both lists before
 * the zip, otherwise results would pile up across searches.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import java.util.List;

import rx.functions.Func2;

final class ListMergeFunc implements Func2<Object, Object, Object> {
    private final FriendsListAdapter adapter;

    private ListMergeFunc(FriendsListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Func2<Object, Object, Object> create(FriendsListAdapter adapter) {
        return new ListMergeFunc(adapter);
    }

    @Override
    public Object call(Object listMatch, Object listRecent) {
        adapter.matchedUsers.addAll((List)listMatch);
        adapter.matchedRecentUsers.addAll((List)listRecent);
        return null;
    }
}
