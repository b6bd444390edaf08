/*
 * Fragment that shows the paged discover list in a pull-to-refresh RecyclerView. loadPage requests
 * page currentPage, and FindListSubscriber writes the response back into this fragment's counters,
 * flags and adapter. FindRefreshHandler restarts from page 0 on a pull, and the Paginate callbacks
 * post LoadPageRunnable to fetch further pages. The first request is made when the fragment
 * becomes visible, or when the network reconnects, while dataLoaded is still false.
 */
package com.zensalio.drug.ui.main.find_tab;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.util.AppNetworkUtils;

import com.paginate.Paginate;
import com.base.InviteFriendsAdapter;

public class FindFragment extends BaseFragment implements Paginate.Callbacks {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mLoadMore;

    FindListAdapter adapter;
    Paginate loadMoreHelper;
    LinearLayoutManager layoutManager;

    /**
     * Set by the subscriber after the first page with a nonzero total. It gates the first load in
     * setUserVisibleHint and onConnected, and LoadPageRunnable uses it to choose refresh or
     * append.
     */
    boolean dataLoaded = false;
    /**
     * True from onLoadMore until the subscriber finishes or fails, so isLoading reports busy and
     * Paginate does not fire again.
     */
    boolean loadingMore = false;

    /**
     * Index of the next page to request. It starts at 0, goes back to 0 on a pull refresh and is
     * incremented once per nonempty successful response.
     */
    int currentPage;

    /**
     * Both values come from the last nonempty response: totalPages from its pager, itemCount from
     * its total. itemCount stays 0 until the first such load.
     */
    int totalPages;
    int itemCount;

    private Handler handler;

    /**
     * Built once at field initialization, so the instance that is posted is the same one that
     * resetLoadMore and onDestroy remove.
     */
    private Runnable loadMoreRunnable = LoadPageRunnable.create(this);

    public static FindFragment newInstance() {
        Bundle bundle = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        adapter = new FindListAdapter(this.activity);
        // The list shows the wrapped adapter, but the raw FindListAdapter is kept so the
        // subscriber can set or append items directly.
        mRecyclerView.setAdapter(new InviteFriendsAdapter(adapter));

        layoutManager = new WrapContentLinearLayoutManager(this.activity);
        mRecyclerView.setLayoutManager(layoutManager);

        // Configures the pull-to-refresh layout; it must run after binding, because it
        // dereferences mLoadMore.
        unsubscribeSubscriptions();
        // Must exist before resetLoadMore, which removes callbacks from it. A no-argument Handler
        // posts to the looper of the thread creating it.
        handler = new Handler();

        resetLoadMore();

    }

    /**
     * Lets the refresh layout ignore horizontal drags and sends pull gestures to
     * FindRefreshHandler.
     */
    private void unsubscribeSubscriptions() {
        this.mLoadMore.disableWhenHorizontalMove(true);
        this.mLoadMore.setPtrHandler(new FindRefreshHandler(this));
    }

    /**
     * Offline, only the empty view is shown. Online, the page is fetched on the schedulers from
     * ApiTransformers and the subscription is tracked by addSubscription; refresh tells the
     * subscriber to replace items instead of appending.
     */
    void loadPage(boolean refresh) {
        if (!AppNetworkUtils.checkNetwork(this.activity)) {
            setEmptyAndListVisibility(View.VISIBLE, View.GONE);
        } else {
            addSubscription(api.discoverlist(currentPage)
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new FindListSubscriber(this, refresh)));
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_layout, container, false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, when the bound views and adapter are still
        // null, so loading waits for a created view.
        if (getView() != null && isVisibleToUser) {
            if (!dataLoaded) {
                loadPage(false);
            }
        }
    }


    /**
     * Drops any earlier Paginate binding and any pending load-more run, then binds a fresh
     * Paginate with more-data off; a refresh response can later enable it.
     */
    private void resetLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
        }

        handler.removeCallbacks(loadMoreRunnable);
        loadingMore = false;
        loadMoreHelper = Paginate.with(this.mRecyclerView, this).build();
        loadMoreHelper.setHasMoreDataToLoad(false);
    }

    @Override
    public void onLoadMore() {
        // Set before posting so isLoading already reports busy during the delay before the
        // runnable runs.
        this.loadingMore = true;
        handler.post(loadMoreRunnable);
    }

    @Override
    public boolean isLoading() {
        // With itemCount 0 nothing has loaded, so Paginate is kept from requesting more.
        return itemCount == 0 || loadingMore;
    }

    /**
     * itemCount 0 also counts as all loaded, so an empty list never triggers onLoadMore.
     */
    @Override
    public boolean hasLoadedAllItems() {
        Log.d("jqp", "hasLoadedAllItems: itemCount="+itemCount+",  page="+ currentPage +",  total="+totalPages);
        // Example: with totalPages 3, three successful loads leave currentPage at 3, and 3 >= 3
        // reports all loaded.
        return itemCount == 0 || currentPage >= totalPages;
    }

    @Override
    public void onConnected(boolean isConnected) {
        super.onConnected(isConnected);
        if (isConnected && !dataLoaded) {
            loadPage(false);
        }
    }

    @Override
    public void onDestroy() {
        // Removes a queued load so it cannot call loadPage after the fragment is destroyed.
        if (handler != null && loadMoreRunnable != null) {
            handler.removeCallbacks(loadMoreRunnable);
        }
        super.onDestroy();
    }

    void setEmptyAndListVisibility(int emptyVisibility, int listVisibility) {
        // The views are null before binding and after unbinding; then the call does nothing.
        if (mEmptyView != null && mRecyclerView != null) {
            mEmptyView.setVisibility(emptyVisibility);
            mRecyclerView.setVisibility(listVisibility);
        }
    }
}
