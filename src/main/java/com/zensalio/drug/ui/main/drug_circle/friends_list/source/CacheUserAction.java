package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import com.zensalio.api.model.CircleUserBean;

import rx.functions.Action1;

/**
 * Holds the repository given at creation and forwards each CircleUserBean to
 * FriendsRepository.cacheFriend with it.
 */
final class CacheUserAction implements Action1 {
    private final FriendsRepository repository;

    private CacheUserAction(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1 of(FriendsRepository repository) {
        return new CacheUserAction(repository);
    }

    @Override
    public void call(Object friend) {
        // The argument must be a CircleUserBean; anything else throws ClassCastException.
        repository.cacheFriend((CircleUserBean) friend);
    }
}
