/*
 * Load-more handler that forwards every load-more callback, with the container that raised it, to
 * the static DrugFavoriteFragment.handleLoadMore for the fragment given to create. It holds no
 * state other than that fragment.
 */
package com.zensalio.drug.ui.favorite;

import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreHandler;

final class DrugFavoriteLoadMoreListener implements LoadMoreHandler {

    private final DrugFavoriteFragment fragment;

    private DrugFavoriteLoadMoreListener(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static LoadMoreHandler create(DrugFavoriteFragment fragment) {
        return new DrugFavoriteLoadMoreListener(fragment);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        DrugFavoriteFragment.handleLoadMore(fragment, loadMoreContainer);
    }
}
