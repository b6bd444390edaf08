/*
 * Forwards each emitted CharSequence through showMessage to YDFriendsListActivity.filterUsers, so
 * every new text value causes exactly one filterUsers call.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;

class TextSubscriber extends SimpleSubscriber<CharSequence> {
    final YDFriendsListActivity activity;

    TextSubscriber(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CharSequence o) {
        showMessage(o);
    }

    public void showMessage(CharSequence message) {
        activity.filterUsers(message);
    }
}
