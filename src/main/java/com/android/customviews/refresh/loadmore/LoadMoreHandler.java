package com.android.customviews.refresh.loadmore;

/**
 * Loads the next page when the container reaches its end, then reports on the container.
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
