/*
 * On each click signal, clears the share activity's atPending flag and opens the friends list from
 * that activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.friends_list.YDFriendsListActivity;

class FriendsListSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    FriendsListSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object click) {
        openFriendsList((Void) click);
    }

    public void openFriendsList(Void ignored) {
        // atPending is reset before the friends list opens, so it is false when that screen
        // returns.
        this.activity.atPending = false;
        // 111 is passed as is, with the activity's self reference.
        YDFriendsListActivity.start(this.activity.self, 111);
    }
}
