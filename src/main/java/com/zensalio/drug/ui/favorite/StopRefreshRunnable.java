/*
 * Runnable that FavoriteRefreshHandler posts when there is no network. It ends the pull-to-refresh
 * animation, and skips that step when the layout field has been cleared to null.
 */
package com.zensalio.drug.ui.favorite;

final class StopRefreshRunnable implements Runnable {

    private final FavoriteRefreshHandler handler;

    private StopRefreshRunnable(FavoriteRefreshHandler handler) {
        this.handler = handler;
    }

    public static Runnable create(FavoriteRefreshHandler handler) {
        return new StopRefreshRunnable(handler);
    }

    @Override public void run() {
        if (handler.fragment.mPtrCustomLayout != null) {
            handler.fragment.mPtrCustomLayout.refreshComplete();
        }
    }
}
