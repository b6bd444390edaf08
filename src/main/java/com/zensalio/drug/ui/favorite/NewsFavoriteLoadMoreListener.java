/*
 * Load-more handler for NewsFavoriteFragment. It advances currentPage and reloads only while the
 * new page is below a known pageCount. With no network it posts FavoriteRefreshTask after 1.5
 * seconds instead.
 */
package com.zensalio.drug.ui.favorite;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreHandler;
import com.zensalio.drug.util.AppNetworkUtils;

final class NewsFavoriteLoadMoreListener implements LoadMoreHandler {

    private final NewsFavoriteFragment fragment;

    private NewsFavoriteLoadMoreListener(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public static LoadMoreHandler create(NewsFavoriteFragment fragment) {
        return new NewsFavoriteLoadMoreListener(fragment);
    }

    @Override
    public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
        // firstPage is set before the network check, so it is true for the next request even when
        // this attempt is deferred.
        fragment.firstPage = true;
        if (AppNetworkUtils.checkNetwork(fragment.activity)) {
            fragment.currentPage++;

            // 如果是最后一页，不再加载
            if(fragment.pageCount > 0 && fragment.currentPage < fragment.pageCount){
                fragment.loadFavorites();
            }
        } else {
            UiThreadUtils.postDelayed(FavoriteRefreshTask.create(fragment), 1500L);
        }
    }
}
