/*
 * Side-effect step that hands each user passing through to persistFriend on the repository given
 * to create(). Unlike the other steps in this package, each create() call makes a new instance
 * that holds its own repository.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;

import rx.functions.Action1;

final class RepositoryUserSaver implements Action1<CircleUserBean> {

    private final FriendsRepository repository;

    private RepositoryUserSaver(FriendsRepository repository) {
        this.repository = repository;
    }

    public static Action1<CircleUserBean> create(FriendsRepository repository) {
        return new RepositoryUserSaver(repository);
    }

    @Override
    public void call(CircleUserBean circleUserBean) {
        repository.persistFriend(circleUserBean);
    }
}
