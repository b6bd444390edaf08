/*
 * Takes the user emitted by a row click and passes it, with the item's current position, to the
 * item's listener as a profile action; the profile opens only if the login check passes.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;

class ProfileClickSubscriber extends SimpleSubscriber<CircleUserBean> {

    final FollowingListItem item;

    ProfileClickSubscriber(FollowingListItem item) {
        this.item = item;
    }

    @Override
    public void onNext(CircleUserBean user) {
        onProfileClicked(user);
    }

    public void onProfileClicked(CircleUserBean user) {
        item.listener.onBindItem(user, item.position, FollowingListPresenter.ItemActionListener.ACTION_PROFILE);
    }
}
