package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Action1;

/**
 * Holds the repository given at creation and forwards each CircleUserBean to
 * FriendsRepository.updateFriend with it.
 */
final class UpdateUserAction implements Action1 {
    private final FriendsRepository repository;

    private UpdateUserAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 of(FriendsRepository repository) {
        return new UpdateUserAction(repository);
    }

    @Override
    public void call(Object friend) {
        repository.updateFriend((CircleUserBean) friend);
    }
}
