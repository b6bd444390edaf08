/*
 * Runnable that, when run, calls resetLoadMore on the DrugFavoriteFragment given to create, and
 * does nothing else.
 */
package com.zensalio.drug.ui.favorite;

final class ShowEmptyViewRunnable implements Runnable {

    private final DrugFavoriteFragment fragment;

    private ShowEmptyViewRunnable(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(DrugFavoriteFragment fragment) {
        return new ShowEmptyViewRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.resetLoadMore();
    }
}
