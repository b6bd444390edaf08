/*
 * Lists the current user's invited friends five per page, using Paginate for load-more. onCreate
 * builds the adapter with placeholder items and a Paginate controller whose load-more starts
 * disabled. onResume, and onConnected after a reconnect, request page currentPage through
 * mApi.userRecommend until something has been shown. Responses go to InviteFriendsSubscriber.
 * applyPage and onLoadFailed record the paging counters, append friend rows or a no-friends row,
 * and set whether more data exists. Paginate polls isLoading and hasLoadedAllItems and calls
 * onLoadMore, which posts loadMoreTask on the main Handler.
 */
package com.zensalio.drug.ui.main.personal;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.api.model.InviteFriendsJsonModel;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.ui.main.personal.adapter.DataProviderAdapter;
import com.zensalio.drug.ui.main.personal.adapter.InviteFriendsDataProvider;
import com.zensalio.drug.ui.main.personal.adapter.InviteFriendsModel;
import com.zensalio.drug.ui.main.personal.adapter.LoadMoreAdapterDelegate;
import com.zensalio.drug.util.ShareHelper;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.R;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友页面
 */

public class InviteFriendsActivity extends BaseActivity implements Paginate.Callbacks {
    @BindView(R.id.invite_friends_recycler)
    RecyclerView mInviteFriendsRecycler;

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;

    private InviteFriendsActivity self;

    private InviteFriendsDataProvider.InviteFriendsAdapter dataSet;

    /**
     * Set once friend rows or the no-friends row have been added. While it is false, onResume and
     * onConnected issue the request again.
     */
    private boolean loaded = false;

    private Paginate loadMoreController;

    private Handler handler;
    /**
     * Handed to LoadMoreAdapterDelegate in setupList.
     */
    private RefreshListener listener = InviteFriendsLoadMoreListener.create(this);

    boolean loading = false;
    /**
     * Page index sent to the server; applyPage overwrites it with pager.current from each
     * response.
     */
    int currentPage = 0;
    private int totalPages;
    /**
     * Stays 0 until a page arrives. While totalItems is 0, isLoading and hasLoadedAllItems both
     * report true, so Paginate does not ask for more.
     */
    private int totalItems;
    // Requests the next page.
    private Runnable loadMoreTask = InviteFriendsShareRunnable.create(this);

    /**
     * The index is advanced before the request is built, so the request carries the next page.
     */
    final void loadNextPage() {
        currentPage++;
        unsubscribeSubscriptions();
        // Stays set while the request is in flight; applyPage or onLoadFailed clears it.
        loading = true;
    }

    /**
     * A null model counts as failure.
     */
    static boolean isSuccess(InviteFriendsJsonModel model) {
        return model != null && model.success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_layout);
        ButterKnife.bind(this);

        self = this;
        setupList();

        // Must be created before reloadList, because resetState calls handler.removeCallbacks.
        handler = new Handler();

        reloadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShareHelper.shortenInviteUrl();

        if (!loaded) {
            unsubscribeSubscriptions();
        }

    }

    final void unsubscribeSubscriptions() {
        String userId = UserManager.getInstance().getUid();
        // Without a uid no request is made, and the no-friends row is shown instead.
        if (userId == null) {
            showEmptyState();
        } else {
            // Page size is fixed at 5, and the page index is sent as a string.
            addSubscription(mApi.userRecommend(userId, "" + currentPage, "5")
                    .compose(ApiTransformers.applySchedulers())
                    .filter(InviteFriendsMapFunction.getInstance())
                    .subscribe(new InviteFriendsSubscriber(this)));
        }
    }

    final void applyPage(InviteFriendsJsonModel model) {
        // The server's pager decides both the page count and the current page.
        totalItems = model.total;
        totalPages = model.pager.total;
        currentPage = model.pager.current;
        showModel(model);
        loading = false;
    }


    final void onLoadFailed() {
        showModel(null);
        loadMoreController.setHasMoreDataToLoad(false);
        loading = false;
    }

    private void showModel(InviteFriendsJsonModel model) {
        if (model == null) {
            disableLoadMore();
        } else if (model.nodes == null || model.nodes.isEmpty()) {
            showEmptyState();
        } else {
            showFriends(model);
        }
    }

    private void showFriends(InviteFriendsJsonModel model) {
        // currentPage == 0 tells createList whether this is the first page.
        List<InviteFriendsModel> items = InviteFriendsModel.createList(model, currentPage == 0);
        dataSet.addItems(items);
        loaded = true;
        // More pages remain while currentPage is below the last index. With 3 pages, page 1 gives
        // 1 < 2, which is true; page 2 gives 2 < 2, which is false.
        loadMoreController.setHasMoreDataToLoad(currentPage < totalPages - 1);
    }

    private void disableLoadMore() {
        loadMoreController.setHasMoreDataToLoad(false);
    }

    private void showEmptyState() {
        InviteFriendsModel model = InviteFriendsModel.createNoFriends();
        dataSet.addItem(model);
        loadMoreController.setHasMoreDataToLoad(false);
        loaded = true;
    }

    public interface RefreshListener {
        void refresh();
    }

    private void setupList() {
        mAppNavbar.setCenterText(R.string.invite_friends_title);
        mInviteFriendsRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this));

        dataSet = InviteFriendsDataProvider.createAdapter(self, new ArrayList<>());

        DataProviderAdapter adapter = new DataProviderAdapter(dataSet, new LoadMoreAdapterDelegate(listener));

        mInviteFriendsRecycler.setAdapter(adapter);

        // Seeds the list with createEmpty items before any request. Later pages append through
        // addItems.
        List<InviteFriendsModel> items = InviteFriendsModel.createEmpty();
        dataSet.setItems(items);
    }

    private void reloadList() {
        if (loadMoreController != null) {
            loadMoreController.unbind();
        }

        resetState();

        // addLoadingListItem(false) keeps Paginate from inserting its own loading row. Load-more
        // stays disabled until a page enables it.
        loadMoreController = Paginate.with(mInviteFriendsRecycler, this).addLoadingListItem(false).build();
        loadMoreController.setHasMoreDataToLoad(false);
    }

    private void resetState() {
        // Drops any pending loadMoreTask so an old request is not posted after the reset.
        handler.removeCallbacks(loadMoreTask);
        loading = false;
        currentPage = 0;
        loaded = false;
    }


    @Override
    public void onLoadMore() {
        // Set before posting so that isLoading reports true at once and Paginate does not call
        // again while the task waits in the queue.
        loading = true;
        handler.post(loadMoreTask);
    }

    @Override
    public boolean isLoading() {
        return totalItems == 0 || loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With totalPages 3, pages 0 and 1 report more to load, and page 2 reports everything
        // loaded.
        return totalItems == 0 || currentPage == totalPages - 1;
    }

    @Override
    public void onDestroy() {
        // Removes a pending loadMoreTask so it does not run after destruction.
        if(handler != null && loadMoreTask != null) {
            handler.removeCallbacks(loadMoreTask);
        }

        super.onDestroy();
    }

    @Override
    public void onConnected(boolean connected) {
        super.onConnected(connected);
        // Only a reconnect retries the request, and only while nothing has been shown yet.
        if (!connected) {
            return;
        }

        if (!loaded) {
            unsubscribeSubscriptions();
        }
    }

    @Override
    public String getFriendlyPageName() {
        return "邀请好友页面";
    }



}
