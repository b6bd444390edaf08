package com.zensalio.drug.ui.favorite;

final class FavoriteRefreshTask implements Runnable {
    private final NewsFavoriteFragment fragment;

    private FavoriteRefreshTask(NewsFavoriteFragment fragmentl) {
        this.fragment = fragmentl;
    }

    /**
     * Factory that hands out a plain Runnable, so callers can post the reset without holding the
     * task type.
     */
    public static Runnable create(NewsFavoriteFragment fragmentl) {
        return new FavoriteRefreshTask(fragmentl);
    }

    public void run() {
        this.fragment.resetLoadMoreState();
    }
}
