/*
 * On each emission it clears the activity's search field and then calls resetSearchFocus. The
 * emitted Void carries no data, and onNext only forwards it to onSent.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import com.rx.transformer.SimpleSubscriber;

class ClearInputSubscriber extends SimpleSubscriber<Void> {
    final YDFriendsListActivity activity;

    ClearInputSubscriber(YDFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void o) {
        onSent(o);
    }

    public void onSent(Void ignored) {
        activity.mEditText.setText("");
        activity.resetSearchFocus();
    }
}
