/*
 * Runnable that tells the fragment's adapter its data changed; onListItemClick posts it to the UI
 * thread after raising an item's hit count.
 */
package com.zensalio.drug.ui.favorite;

final class NotifyDataSetChangedRunnable implements Runnable {
    private final NewsFavoriteFragment fragment;

    private NotifyDataSetChangedRunnable(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(NewsFavoriteFragment fragment) {
        return new NotifyDataSetChangedRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
