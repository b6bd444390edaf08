/*
 * Delayed task that ends the pull-to-refresh animation of the handler's CircleFragment; it is
 * posted 1.5 seconds after an offline refresh attempt and does nothing while mPtrLayout is null.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

final class RefreshRunnable implements Runnable {
    private final CircleRefreshHandler handler;

    private RefreshRunnable(CircleRefreshHandler handler) {
        this.handler = handler;
    }

    public static Runnable create(CircleRefreshHandler handler) {
        return new RefreshRunnable(handler);
    }

    @Override
    public void run() {
        if (handler.fragment.mPtrLayout != null)
            handler.fragment.mPtrLayout.refreshComplete();
    }
}
