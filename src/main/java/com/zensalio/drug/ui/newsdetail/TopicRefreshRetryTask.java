/*
 * Delayed task from TopicRefreshHandler for the offline case. When run, it completes the
 * activity's pull-to-refresh so the header closes, and loads nothing.
 */
package com.zensalio.drug.ui.newsdetail;

/*package */final class TopicRefreshRetryTask implements Runnable {

    private final TopicRefreshHandler handler;

    private TopicRefreshRetryTask(TopicRefreshHandler handler) {
        this.handler = handler;
    }

    public static Runnable create(TopicRefreshHandler handler) {
        return new TopicRefreshRetryTask(handler);
    }

    @Override
    public void run() {
        handler.activity.mLoadMoreListViewPtrFrame.refreshComplete();
    }
}
