package com.android.customviews.refresh.loadmore;

/**
 * Told to load more, with the handler that does the loading.
 */
public interface OnLoadMoreListener {

    void onLoadMore(LoadMoreHandler loadMoreHandler);
}
