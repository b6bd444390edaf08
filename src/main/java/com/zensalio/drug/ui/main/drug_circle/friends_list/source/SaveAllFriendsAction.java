/*
 * The doOnNext step in loadRemoteFriends that passes each fetched list to saveAllFriends. That
 * call writes the local store, then clears and refills allFriends, so an empty logged-out list
 * empties both.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.functions.Action1;

final class SaveAllFriendsAction implements Action1 {
    private final FriendsRepository repository;

    private SaveAllFriendsAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(FriendsRepository repository) {
        return new SaveAllFriendsAction(repository);
    }

    @Override
    public void call(Object friends) {
        repository.saveAllFriends((List<CircleUserBean>) friends);
    }
}
