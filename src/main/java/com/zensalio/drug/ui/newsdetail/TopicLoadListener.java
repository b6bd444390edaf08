/*
 * Cyan listener for loading a topic. On success it stores the topic id and the comment sum on the
 * activity and passes the sum to setNonNullTopicId. On failure it stores -1 and 0 and calls
 * setNullTopicId(0).
 */
package com.zensalio.drug.ui.newsdetail;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

class TopicLoadListener implements CyanRequestListener {

    final YDNewsDetailActivity activity;

    TopicLoadListener(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSucceeded(Object arg) {
        onTopicLoaded((TopicLoadResp) arg);
    }

    /*package */void onTopicLoaded(TopicLoadResp resp) {
        // The sum is stored in historyDepth, which TopicCountListener later falls back to if its
        // own request fails.
        int cmtSum = resp.cmt_sum;

        activity.mTopicId = resp.topic_id;
        activity.historyDepth = cmtSum;
        activity.setNonNullTopicId(cmtSum);
    }

    @Override
    public void onRequestFailed(CyanException e) {
        activity.mTopicId = -1;
        activity.historyDepth = 0;
        activity.setNullTopicId(0);
    }
}
