/*
 * Runnable that ends the pull-to-refresh animation of the handler's presenter, if its layout is
 * set. PullToRefreshHandler posts it when there is no network.
 */
package com.base;

final class PullToRefreshRetryTask implements Runnable {
    private final PullToRefreshHandler handler;

    private PullToRefreshRetryTask(PullToRefreshHandler handler) {
        this.handler = handler;
    }

    public static Runnable create(PullToRefreshHandler handler) {
        return new PullToRefreshRetryTask(handler);
    }

    @Override
    public void run() {
        if (handler.presenter.refreshLayout != null) {
            handler.presenter.refreshLayout.refreshComplete();
        }
    }
}
