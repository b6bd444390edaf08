/*
 * On each emission of a Void stream, clears the activity's mentionPending flag and opens the
 * friends list with request code 112.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.friends_list.YDFriendsListActivity;

class AtFriendsSubscriber extends SimpleSubscriber {
    final YDCircleDetailActivity activity;
    AtFriendsSubscriber(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast accepts only null, the one value of Void; any other element throws
     * ClassCastException here.
     */
    @Override public void onNext(Object object) {
        Void unused = (Void) object;
        handleOpen(unused);
    }

    public void handleOpen(Void unused) {
        activity.mentionPending = false;
        YDFriendsListActivity.start(activity.context, 112);
    }
}
