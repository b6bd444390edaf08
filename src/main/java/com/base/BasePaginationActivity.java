package com.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.android.common.util.ToastUtil;
import com.paginate.Paginate;
import com.zensalio.drug.R;

/**
 * A screen with one paged list: pages count from 0, a subclass reads mCurrentPage, mTotalPage and
 * mTotalItemCount from each answer and asks for the next page in requestMoreData when the list
 * nears its end.
 */
public abstract class BasePaginationActivity extends BaseActivity implements Paginate.Callbacks {

    public Context context;

    protected int mCurrentPage = 0;
    protected int mTotalPage = 0;
    protected int mTotalItemCount = 0;
    protected boolean mLoading = false;

    private Paginate paginate;
    private final Handler handler = new Handler();
    private final Runnable loadMoreTask = PaginationRetryTask.create(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public abstract RecyclerView providerRecyclerview();

    /** Loads page mCurrentPage and adds it to the list. */
    public abstract void requestMoreData();

    public InviteFriendsAdapter getWrapperAdapter(RecyclerView.Adapter adapter) {
        return new InviteFriendsAdapter(adapter);
    }

    /** Watches the list for its end; call once its adapter is set. */
    protected void setupPagination() {
        if (paginate != null) {
            paginate.unbind();
        }
        paginate = Paginate.with(providerRecyclerview(), this).build();
        paginate.setHasMoreDataToLoad(false);
    }

    public void resetPagination() {
        mCurrentPage = 0;
        mTotalPage = 0;
        mTotalItemCount = 0;
        mLoading = false;
    }

    /** A page has come: the loading row shows only while pages remain. */
    protected void loadComplete() {
        mLoading = false;
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(!hasLoadedAllItems());
        }
    }

    public void loadError() {
        mLoading = false;
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(false);
        }
        ToastUtil.show(this, R.string.no_network);
    }

    @Override
    public void onLoadMore() {
        mLoading = true;
        // Posted rather than run inline, so requestMoreData runs after the list's scroll callback.
        handler.post(loadMoreTask);
    }

    void completeRefresh() {
        mCurrentPage++;
        requestMoreData();
    }

    @Override
    public boolean isLoading() {
        // Busy until the first page has told how many items there are.
        return mTotalItemCount == 0 || mLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return mTotalItemCount == 0 || mCurrentPage >= mTotalPage - 1;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(loadMoreTask);
        if (paginate != null) {
            paginate.unbind();
        }
        super.onDestroy();
    }
}
