package com.zensalio.drug.ui.fragment;

import com.zensalio.drug.widget.listview.XListView;

/**
 * A book type page's pull-to-refresh: while the list's refresh header is pulled open the host moves
 * the shared header down with it, and back once it is shut.
 */
class HeaderScrollListener implements XListView.OnHeaderScrollListener {

    final Tab1ListFragment fragment;

    HeaderScrollListener(Tab1ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderScroll(int height) {
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onScrollStateChanged(height == 0, -height, 0, fragment.getScrollPosition());
        }
    }
}
