package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes each received List, the followed list, to FriendsRepository.saveFollowedFriends with the
 * stored repository.
 */
final class CacheListAction implements Action1 {
    private final FriendsRepository repository;

    private CacheListAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 of(FriendsRepository repository) {
        return new CacheListAction(repository);
    }

    @Override
    public void call(Object friends) {
        repository.saveFollowedFriends((List) friends);
    }
}
