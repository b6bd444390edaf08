package com.zensalio.drug.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * A book type page's list scrolling: tells the host how far the page's header space has moved up
 * (the top of the first row while a header row is the first one shown, else the whole header).
 */
class ScrollStateListener implements AbsListView.OnScrollListener {

    final Tab1ListFragment fragment;

    ScrollStateListener(Tab1ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.scrollListener == null) {
            return;
        }
        View first = view.getChildAt(0);
        int y = first != null && firstVisibleItem < 2 ? first.getTop() : -fragment.headerHeight;
        fragment.scrollListener.onScroll(view, firstVisibleItem, y, fragment.getScrollPosition());
    }
}
