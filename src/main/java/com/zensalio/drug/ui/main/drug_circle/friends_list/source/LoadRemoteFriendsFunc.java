/*
 * The flatMap function in reload. It ignores the followed list it receives and returns
 * repository.loadRemoteFriends, so the all-friends fetch starts only after the followed fetch
 * emits.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import rx.functions.Func1;

final class LoadRemoteFriendsFunc implements Func1 {
    private final FriendsRepository repository;

    private LoadRemoteFriendsFunc(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(FriendsRepository repository) {
        return new LoadRemoteFriendsFunc(repository);
    }

    @Override
    public Object call(Object followedFriends) {
        return repository.loadRemoteFriends();
    }
}
