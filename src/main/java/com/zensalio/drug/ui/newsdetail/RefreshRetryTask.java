/*
 * Delayed task posted by NewsDetailRefreshHandler when there is no network. Running it only
 * completes the pull-to-refresh on the activity's frame and loads nothing.
 */
package com.zensalio.drug.ui.newsdetail;

/*package */final class RefreshRetryTask implements Runnable {

    private final NewsDetailRefreshHandler handler;

    private RefreshRetryTask(NewsDetailRefreshHandler handler) {
        this.handler = handler;
    }

    public static Runnable create(NewsDetailRefreshHandler handler) {
        return new RefreshRetryTask(handler);
    }

    @Override
    public void run() {
        handler.activity.mLoadMoreListViewPtrFrame.refreshComplete();
    }
}
