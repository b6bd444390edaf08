/*
 * Action1 bound at creation to one FriendsRepository. Each value it receives is cast to a List and
 * passed to saveFollowedFriends on that repository, so it fits a doOnNext or subscribe step.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import java.util.List;

import rx.functions.Action1;

final class ReplaceListAction implements Action1 {
    private final FriendsRepository repository;

    private ReplaceListAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 of(FriendsRepository repository) {
        return new ReplaceListAction(repository);
    }

    @Override
    public void call(Object friends) {
        repository.saveFollowedFriends((List) friends);
    }
}
