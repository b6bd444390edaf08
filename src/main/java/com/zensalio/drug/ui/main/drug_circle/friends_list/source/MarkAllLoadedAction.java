/*
 * The doOnNext step in loadRemoteFriends that sets allLoaded. It runs after SaveAllFriendsAction
 * has refilled allFriends, so from then on loadFriends serves that map from memory while it is
 * non-null.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Action1;

final class MarkAllLoadedAction implements Action1 {
    private final FriendsRepository repository;

    private MarkAllLoadedAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(FriendsRepository repository) {
        return new MarkAllLoadedAction(repository);
    }

    @Override
    public void call(Object friends) {
        repository.allLoaded = true;
    }
}
