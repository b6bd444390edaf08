package com.zensalio.drug.ui.main.school_tab;

/**
 * Task that SchoolDetailRefreshHandler posts when there is no network; when it runs, it ends the
 * pull-to-refresh on that handler's activity.
 */
final class RefreshRetryRunnable implements Runnable {
    private final SchoolDetailRefreshHandler handler;

    private RefreshRetryRunnable(SchoolDetailRefreshHandler handler) {
        this.handler = handler;
    }

    static Runnable create(SchoolDetailRefreshHandler handler) {
        return new RefreshRetryRunnable(handler);
    }

    @Override
    public void run() {
        handler.activity.mLoadMoreListViewPtrFrame.refreshComplete();
    }
}
