/*
 * Takes the user emitted by a follow-button click and forwards it, with the item's current
 * position, to the item's action listener as a follow action.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;

class FollowClickSubscriber extends SimpleSubscriber<CircleUserBean> {

    final FollowingListItem item;

    FollowClickSubscriber(FollowingListItem item) {
        this.item = item;
    }

    @Override
    public void onNext(CircleUserBean user) {
        onFollowClicked(user);
    }

    public void onFollowClicked(CircleUserBean user) {
        // The listener does nothing unless the login check passes.
        item.listener.onBindItem(user, item.position, FollowingListPresenter.ItemActionListener.ACTION_FOLLOW);
    }
}
