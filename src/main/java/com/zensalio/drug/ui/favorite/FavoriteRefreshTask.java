/*
 * Runnable, built only through the static create factory, that resets the given fragment's
 * load-more state when run, so that call can be posted as a task.
 */
package com.zensalio.drug.ui.favorite;

final class FavoriteRefreshTask implements Runnable {
    private final NewsFavoriteFragment fragment;

    private FavoriteRefreshTask(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(NewsFavoriteFragment fragment) {
        return new FavoriteRefreshTask(fragment);
    }

    public void run() {
        this.fragment.resetLoadMoreState();
    }
}
