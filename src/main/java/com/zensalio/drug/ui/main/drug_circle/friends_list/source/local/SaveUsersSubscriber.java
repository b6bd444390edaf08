/*
 * Terminal subscriber for saveFriend. The single list emitted by toList reaches onNext and is
 * written with one liteOrm.save call on the source's shared handle, even when the list is empty.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.local;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;

import java.util.List;

class SaveUsersSubscriber extends SimpleSubscriber {
    final FriendsLocalDataSource source;

    SaveUsersSubscriber(FriendsLocalDataSource source) {
        this.source = source;
    }

    @Override
    public void onNext(Object friends) {
        saveUsers((List<CircleUserBean>) friends);
    }

    public void saveUsers(List<CircleUserBean> users) {
        source.liteOrm.save(users);
    }
}
