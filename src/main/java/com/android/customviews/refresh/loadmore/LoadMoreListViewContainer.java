/*
 * Wraps a ListView and tracks the load-more state in three flags: loading, hasMore and error.
 * Scrolling near the list's end, or tapping the optional footer, calls tryLoadMore. That asks the
 * LoadMoreHandler for a page, and the handler reports back through loadMoreFinish or
 * loadMoreError, which reset the flags and the footer text. The list must be attached, by
 * inflation or setListView, before useDefaultFooter can add the footer.
 */
package com.android.customviews.refresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

/**
 * Holds a ListView (its first child in the layout) and asks its LoadMoreHandler for the next page
 * when the list is scrolled to its end. After an error the next page is only asked for by a tap
 * on the footer.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    private ListView listView;
    private TextView footerView;
    private LoadMoreHandler loadMoreHandler;
    /**
     * Kept here because the container takes the ListView's single scroll listener slot for itself;
     * a listener a caller wants goes here and is forwarded.
     */
    private AbsListView.OnScrollListener onScrollListener;

    private boolean loading;
    /**
     * Starts true so the first page can be asked for before any result has come in.
     */
    private boolean hasMore = true;
    private boolean error;

    public LoadMoreListViewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a ListView as the first child is picked up; any other layout leaves listView null
        // and nothing loads.
        View child = getChildAt(0);
        if (child instanceof ListView) {
            setListView((ListView) child);
        }
    }

    void setListView(ListView listView) {
        this.listView = listView;
        // Replaces any scroll listener already on the list, so outside code should use
        // setOnScrollListener on the container instead.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Fires when the last visible row is within one row of the end: first 10 and 9
                // visible of 20 gives 19 >= 19. onScroll fires often, so tryLoadMore guards
                // against repeats. After an error, scrolling no longer triggers a load.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1 && !error) {
                    tryLoadMore();
                }
            }
        });
    }

    /**
     * Adds a one-line footer to the list that shows the load-more state; tapping it loads again.
     */
    public void useDefaultFooter() {
        // Needs the list to be set already, and a second call does not add a second footer.
        if (listView == null || footerView != null) {
            return;
        }
        footerView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText(R.string.load_more_click_to_load);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap goes through the same guards as scrolling, so it does nothing while
                // loading or once hasMore is false.
                tryLoadMore();
            }
        });
        listView.addFooterView(footerView);
    }

    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    void tryLoadMore() {
        // Stops overlapping requests, requests after the last page, and calls made before a
        // handler is set.
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        // The flags are set before the handler is called, so a handler that reports back at once,
        // inside onLoadMore, still leaves them cleared.
        loading = true;
        error = false;
        showFooterText(R.string.load_more_loading);
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        error = false;
        // Once false, every later tryLoadMore returns early, from scrolling or from a tap.
        this.hasMore = hasMore;
        if (hasMore) {
            showFooterText(R.string.load_more_click_to_load);
        } else {
            // The footer tells apart a last page that held no items from one that did.
            showFooterText(emptyResult ? R.string.load_more_loaded_empty : R.string.load_more_loaded_no_more);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        // Setting error stops scroll loads until the footer is tapped; the code and message are
        // not used.
        error = true;
        showFooterText(R.string.load_more_error_click_to_retry);
    }

    private void showFooterText(int textId) {
        if (footerView != null) {
            footerView.setText(textId);
        }
    }
}
