package com.android.customviews.refresh;

import com.android.customviews.refresh.loadmore.LoadMoreContainer;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Does the loading for a list that only shows it: the list hands over its refresh frame and
 * load-more container, then calls onRefresh on a pull and onLoadMore at the list's end.
 */
public interface RefreshHandler {

    void setLayout(PtrFrameLayout layout, LoadMoreContainer loadMoreContainer);

    void onRefresh();

    void onLoadMore();
}
