/*
 * Callback attached to the CircleForwardEvent posted when a pull-to-refresh starts; its onFinish
 * ends that pull by calling refreshComplete on the activity's mPtrLayout, reached through the
 * handler.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.drug.event.CircleForwardEvent;

final class PostRefreshCallback implements CircleForwardEvent.CircleActionCallback {
    private final PullRefreshHandler handler;
    private PostRefreshCallback(PullRefreshHandler handler) {
        this.handler = handler;
    }
    public static CircleForwardEvent.CircleActionCallback create(PullRefreshHandler handler) {
        return new PostRefreshCallback(handler);
    }

    @Override public void onFinish() {
        handler.activity.mPtrLayout.refreshComplete();
    }
}
