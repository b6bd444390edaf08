/*
 * Rx subscriber that opens the comment list screen on each Void event. It reads the topic id,
 * source ids and title from the news detail activity when the event arrives, so it gets whatever
 * values were last stored there.
 */
package com.zensalio.drug.ui.newsdetail;

import com.rx.transformer.SimpleSubscriber;

class CommentEntrySubscriber extends SimpleSubscriber<Void> {

    final YDNewsDetailActivity activity;

    CommentEntrySubscriber(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void nothing) {
        openComments(nothing);
    }

    /*package */void openComments(Void nothing) {
        YDCommentListActivity.start(activity.self,
                activity.mTopicId, activity.mTopicSourceIds, activity.mTopicTitle);
    }
}
