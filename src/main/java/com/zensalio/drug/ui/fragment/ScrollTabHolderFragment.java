/*
 * Base for scrollable tab pages that holds a ScrollTabListener supplied from outside and a stored
 * scroll position. Every listener callback here has an empty body, so subclasses override only the
 * events they need.
 */
package com.zensalio.drug.ui.fragment;

import android.widget.AbsListView;

import callback.ScrollTabListener;

public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabListener {

    /**
     * Protected so subclasses can forward their own scroll events to it.
     */
    protected ScrollTabListener scrollListener;
    /**
     * Only written by setScrollPosition and read by getScrollPosition; nothing else in this class
     * uses it.
     */
    private int scrollPosition;

    public void setScrollListener(ScrollTabListener scrollTabListener) {
        this.scrollListener = scrollTabListener;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public void adjustScroll(int position, int positionOffset, int positionOffSetPixels){}

    @Override
    public void onScrollStateChanged(boolean isFirstVisible,int pos,int top,int lastVisibleItem){}

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
