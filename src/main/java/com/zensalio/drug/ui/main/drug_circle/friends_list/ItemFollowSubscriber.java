/*
 * Turns each click emitted for a row into a listener call with that row's current user, doing
 * nothing while no user is bound or no listener is set; the emitted value itself is ignored.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;

class ItemFollowSubscriber extends SimpleSubscriber {
    final FriendsListItem item;

    ItemFollowSubscriber(FriendsListItem item) {
        this.item = item;
    }

    @Override
    public void onNext(Object arg) {
        selectUser((Void) arg);
    }

    public void selectUser(Void v) {
        if(item.user != null && item.listener != null)
            item.listener.onUserSelected(item.user);
    }
}
