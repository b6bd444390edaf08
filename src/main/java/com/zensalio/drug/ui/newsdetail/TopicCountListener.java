/*
 * Cyan request listener for a topic's comment count. On success it shows the count on the bottom
 * bar and stores it in historyDepth; on failure it shows the historyDepth stored earlier.
 */
package com.zensalio.drug.ui.newsdetail;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;

class TopicCountListener implements CyanRequestListener {

    final YDNewsDetailActivity activity;

    TopicCountListener(YDNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSucceeded(Object arg) {
        // The result is cast to TopicCountResp, so this listener must only be given to requests
        // that return that type.
        onCountLoaded((TopicCountResp) arg);
    }

    /*package */void onCountLoaded(TopicCountResp resp) {
        if (null != activity.mBottomBar) {
            activity.mBottomBar.setCommentCount(resp.count);
            // historyDepth is written only when the bottom bar exists, because both writes sit
            // inside the same null check.
            activity.historyDepth = resp.count;
        }
    }

    @Override
    public void onRequestFailed(CyanException e) {
        if (null != activity.mBottomBar) {
            activity.mBottomBar.setCommentCount(activity.historyDepth);
        }
    }
}
