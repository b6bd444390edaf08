package com.android.customviews.refresh.loadmore;

/**
 * A list that loads its next page at its end; the loader reports back on it when a page is in.
 */
public interface LoadMoreContainer {

    /**
     * @param emptyResult the page just loaded held no items
     * @param hasMore     a further page can be loaded
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
