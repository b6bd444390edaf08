/*
 * Adds paged loading to BaseFragment through Paginate. Paginate asks isLoading and
 * hasLoadedAllItems, and calls onLoadMore, which posts loadMoreTask to the handler. Subclasses
 * supply the RecyclerView and loadPage and keep itemCount and pageCount current. completeRefresh
 * advances currentPage and loads, while resetPaging and onDestroy cancel a pending task.
 */
package com.base;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.base.InviteFriendsAdapter;
import com.paginate.Paginate;

public abstract class BasePaginationFragment extends BaseFragment implements Paginate.Callbacks {
    protected Paginate pageLoader;
    protected int itemCount;  //总条目数
    protected int pageCount;  //总页数
    protected boolean loadingMore = false;
    protected Handler handler = new Handler();
    protected int currentPage = 0;  //当前页
    protected boolean refreshing = false;  //是否正在刷新

    //加载下一页
    private Runnable loadMoreTask = PaginationFragmentRetryTask.create(this);

    void completeRefresh() {
        // The page index rises before loadPage is called, so loadPage reads the page to fetch from
        // currentPage.
        currentPage++;
        loadPage();
    }

    public abstract RecyclerView getRecyclerView();

    public abstract void loadPage();

    public void finishLoading(){
        //重置条件
        refreshing = false;
        // With no pages and page 0, this returns and leaves loadingMore as it was.
        if (pageCount == 0 && currentPage == 0) {
            return;
        } else {
            pageLoader.setHasMoreDataToLoad(false);
            loadingMore = false;
        }
    }

    protected void startRefresh(){
        refreshing=true;
        loadingMore=false;
    }

    protected void initLoader() {
        if (pageLoader != null) {
            pageLoader.unbind();
        }
        // The old loader is unbound first, so only one stays attached to the RecyclerView.
        resetPaging();
        pageLoader = Paginate.with(getRecyclerView(), this).build();
        pageLoader.setHasMoreDataToLoad(false);
    }

    public void resetPaging() {
        handler.removeCallbacks(loadMoreTask);
        loadingMore = false;
        currentPage = 0;
        pageCount = 0;
        refreshing = false;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        handler.post(loadMoreTask);
    }

    @Override
    public boolean isLoading() {
        // Stays true while itemCount is 0, so Paginate requests nothing for an empty list.
        return itemCount == 0 || loadingMore;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With pageCount 3, loading ends when currentPage reaches 2. pageCount 0 gives -1, which
        // currentPage 0 never equals.
        return itemCount == 0 || currentPage == pageCount - 1;
    }

    @Override
    public void onDestroy() {
        if (handler != null && loadMoreTask != null) {
            handler.removeCallbacks(loadMoreTask);
        }
        super.onDestroy();
    }

    public InviteFriendsAdapter wrapAdapter(RecyclerView.Adapter adapter) {
        return new InviteFriendsAdapter(adapter);
    }
}
