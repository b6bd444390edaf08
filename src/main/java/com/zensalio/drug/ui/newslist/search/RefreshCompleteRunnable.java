/*
 * Runnable that ends the pull-to-refresh animation on the fragment reached through a
 * RefreshHandler; RefreshHandler posts it after a delay when there is no network.
 */
package com.zensalio.drug.ui.newslist.search;

final class RefreshCompleteRunnable implements Runnable {
    private final RefreshHandler handler;

    private RefreshCompleteRunnable(RefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.mLoadMoreListViewPtrFrame.refreshComplete();
    }

    public static Runnable create(RefreshHandler handler) {
        return new RefreshCompleteRunnable(handler);
    }
}
