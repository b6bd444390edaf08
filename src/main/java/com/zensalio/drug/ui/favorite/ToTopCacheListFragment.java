/*
 * Base list fragment that inflates the shared refresh and load-more list layout. It binds a
 * back-to-top button, a pull-to-refresh frame, a load-more container and an empty view. The
 * back-to-top button is shown once the list is scrolled far enough. Clicking it posts
 * ToTopScrollTask to the UI thread, and scrollListToTop smoothly scrolls to the first row.
 */
package com.zensalio.drug.ui.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.base.BaseListFragment;
import com.zensalio.drug.R;

public abstract class ToTopCacheListFragment extends BaseListFragment implements AbsListView.OnScrollListener {

    @BindView(R.id.top) protected ImageButton mTop;
    @BindView(R.id.load_more_list_view_ptr_frame)
    protected PtrCustomLayout mPtrCustomLayout;
    @BindView(R.id.load_more_list_view_container)
    protected LoadMoreListViewContainer mLoadMoreListViewContainer;

    @BindView(R.id.empty_view) LinearLayout mEmptyView;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.common_refresh_cache_list, container, false);
    }

    @OnClick(R.id.top)
    public void scrollToTop() {
        UiThreadUtils.post(ToTopScrollTask.create(this));
    }

    static void scrollListToTop(ToTopCacheListFragment fragment) {
        fragment.listView.smoothScrollToPosition(0);
        fragment.listView.postInvalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int
            visibleItemCount, int totalItemCount) {

        int lastVisiblePosition = view.getLastVisiblePosition();
        if (mTop != null) {
            // The button shows once the last visible position is at least twice the visible row
            // count: with 8 rows visible it appears from position 16 on and hides again below
            // that.
            mTop.setVisibility(lastVisiblePosition >= visibleItemCount * 2 ? View.VISIBLE : View.GONE);
        }
    }
}
