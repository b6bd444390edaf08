/*
 * Shows one channel's news as a paged list, with an optional banner, pull-to-refresh and endless
 * scrolling. loadNewsList first reads the locally stored read records, then requests page
 * currentPage from the server, so the adapter can mark items already read; loadBanner runs
 * alongside it. The fields currentPage, totalPages, dataLoaded and loading are shared by the load,
 * paging and failure paths and stop duplicate requests. Opening an item records a hit on the
 * server, saves a read record off the main thread, then refreshes the list's read marks on the
 * main thread.
 */
package com.zensalio.drug.ui.newslist;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.manager.ThreadManager;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.base.BaseFragment;
import com.base.Refreshable;
import com.bean.database.NewsList;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.ui.newsdetail.YDTopicDetailActivity;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ObservableUtil;
import com.zensalio.drug.util.TextAnimUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;
import com.paginate.Paginate;
import com.base.InviteFriendsAdapter;

public class NewsListFragment extends BaseFragment implements ItemListener<NewsListModel.BookMarkInformation>,
        Refreshable, Paginate.Callbacks {

    public static final String ARG_POSITION = "position";
    private static final String ARG_TYPE = "type";
    private static final String ARG_NAME = "name";
    LinearLayoutManager layoutManager;
    NewsListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    String type;
    String channelName;
    int totalPages = 0;
    int currentPage = 0;
    int position;
    /**
     * True until resetPaging; only then does the first visible load show a progress indicator.
     */
    boolean initialLoad = true;
    boolean dataLoaded = false;
    /**
     * Gates the success and failure tips shown after a load.
     */
    boolean showTips = false;

    @BindView(R.id.refresh_tips)
    TextView mRefreshTips;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mPtrLayout;
    @BindView(R.id.btn_store)
    ImageView mBtnStore;

    /**
     * Read records from the local table; the adapter uses them to mark read items.
     */
    Set<NewsList> bookmarkedNews;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_news_list, container, false);
    }

    public static NewsListFragment newInstance(String type, String name, int position) {
        Bundle args = new Bundle();
        NewsListFragment fragment = new NewsListFragment();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString(ARG_TYPE);
        channelName = getArguments().getString(ARG_NAME);
    }

    /**
     * Loads the news list and the banner.
     */
    final void loadData() {
        // Set before both requests start so setUserVisibleHint and isLoading do not trigger a
        // second load meanwhile.
        loading = true;
        loadNewsList();
        loadBanner();
    }

    /**
     * Load news list.
     */
    private void loadNewsList() {
        // The table query runs here, on the calling thread, because it is an argument; the server
        // request follows in flatMap.
        addSubscription(ObservableUtil.justObservable(LiteOrmUtil.INSTANCE.getLiteOrm().query(NewsList.class))
                .flatMap(BookMarkListMapper.create(this))
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this, getUserVisibleHint() && initialLoad))
                .subscribe(new NewsListSubscriber(this)));
    }

    /**
     * Stores the read set and requests page currentPage; the page number is sent as a string.
     */
    final Observable<NewsListModel> toBookMarks(ArrayList<NewsList> readNews) {
        bookmarkedNews = new HashSet<>(readNews);
        return api.informationlist(type, UserManager.getInstance().getUid(), "" + currentPage,
                DeviceIdProvider.getDeviceId());
    }

    /**
     * Load banner data.
     */
    void loadBanner() {
        // The filter passes on only banners that BannerMapper accepts.
        addSubscription(api.informationbanner(DeviceIdProvider.getDeviceId(), type)
                .filter(BannerMapper.getInstance())
                .compose(ApiTransformers.applySchedulers())
                .doOnTerminate(() -> {
                    if (mPtrLayout != null) {
                        mPtrLayout.refreshComplete();
                    }
                })
                .subscribe(new BannerSubscriber(this)));
    }

    /**
     * Returns a boxed Boolean for use as a predicate; null means no banner.
     */
    static Boolean isBannerPresent(MBannerModel mbm) {
        return mbm != null;
    }

    /**
     * Used as an adapter item.
     *
     * @param banner banner information
     */
    final void addBannerItem(MBannerModel banner) {
        NewsListModel.BookMarkInformation bannerInfo = new NewsListModel.BookMarkInformation();
        bannerInfo.banner = banner;
        adapter.setBannerInfo(bannerInfo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewsListAdapter(this, mRecyclerView);
        // The list adapter is wrapped, and the wrapper is what the RecyclerView sees.
        mRecyclerView.setAdapter(new InviteFriendsAdapter(adapter));

        layoutManager = new WrapContentLinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);

        setupLoadMore();

        mPtrLayout.setEnabled(true);
        mPtrLayout.setPtrHandler(new NewsListRefreshHandler(this));

        // The store button shows only for the fragment created at position 1; a missing argument
        // reads as -1 and hides it.
        mBtnStore.setVisibility(getArguments().getInt(ARG_POSITION, -1) == 1 ? View.VISIBLE : View.GONE);
        addSubscription(ViewClickObservables.clicks(mBtnStore).subscribe(new BookStoreSubscriber(this)));
    }

    Paginate endlessScrollHelper;
    boolean loading = false;
    private Handler handler = new Handler();
    private Runnable loadMoreRunnable = ReloadRunnable.create(this);

    /**
     * Advances a page only after data has loaded, so the first call fetches page 0. Example: once
     * page 0 has loaded, the next call fetches page 1.
     */
    final void reloadNews() {
        if (dataLoaded) {
            currentPage++;
        }
        loadData();
    }

    private void setupLoadMore() {
        // Unbinding the old helper and cancelling a pending load lets this run again without
        // leaving two helpers or a stale load.
        if (endlessScrollHelper != null) {
            endlessScrollHelper.unbind();
        }
        handler.removeCallbacks(loadMoreRunnable);
        loading = false;
        endlessScrollHelper = Paginate.with(mRecyclerView, this)
                .addLoadingListItem(true)
                .build();
        // Load-more stays off until onNewsLoaded learns the page count.
        endlessScrollHelper.setHasMoreDataToLoad(false);
    }

    @Override
    public void onLoadMore() {
        loading = true;
        // Posted rather than run directly, so the load starts on a later turn of the message loop,
        // after the current scroll callback.
        handler.post(loadMoreRunnable);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Pages count from 0. With totalPages 3 the last page is currentPage 2. Before the first
        // page has loaded this is false; a channel with no pages has loaded all.
        return dataLoaded && currentPage + 1 >= totalPages;
    }

    final void resetPaging() {
        // Later loads no longer show the progress indicator.
        initialLoad = false;
        currentPage = 0;
        totalPages = 0;
    }

    void onNewsLoaded(List list) {
        loading = false;
        if (mPtrLayout != null) {
            mPtrLayout.refreshComplete();
        }
        // More pages remain while currentPage < totalPages - 1. Example: totalPages 3 allows more
        // at pages 0 and 1 but not at page 2; totalPages 0 never allows more.
        endlessScrollHelper.setHasMoreDataToLoad(currentPage < totalPages - 1);
        if (showTips && mRefreshTips != null) {
            TextAnimUtil.animateIn(mRefreshTips, UiThreadUtils.getString(R.string.news_load_success));
        }
    }

    final void onLoadFailed() {
        loading = false;
        // A failure before any page count is known (both still 0) leaves load-more and tips
        // unchanged; later failures turn load-more off.
        if (totalPages != 0 || currentPage != 0) {
            endlessScrollHelper.setHasMoreDataToLoad(false);
            if (showTips && mRefreshTips != null) {
                TextAnimUtil.animateIn(mRefreshTips, UiThreadUtils.getString(R.string.news_load_failure));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("资讯-" + channelName);
        }

        // Starts the first load only when the view exists and no load has finished or is running.
        if (getView() != null && isVisibleToUser && !dataLoaded && !loading) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removes every posted callback, including pending load-more and read-mark updates, so
            // none runs on a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public String unsubscribeSubscriptions() {
        // Returns this channel's type string.
        return type;
    }

    @Override
    public void onItemClick(NewsListModel.BookMarkInformation item, int position) {
        if (item != null) {
            // Internal articles get the article id appended to the request path; external ones use
            // the path as given.
            String url = item.information.requestPath;
            boolean external = item.information.isexternal == 1;
            if (!external) {
                url = url + item.information.informationId;
            }
            // Increments the shown hit count at once; the server is told separately and its reply
            // is not awaited.
            item.information.hitsize++;
            api.information_hit(item.information.informationId).compose(ApiTransformers.applySchedulers())
                    .subscribe(new ParseJsonSubscriber(this));
            // Saving the read record runs off the main thread; the read set and the adapter refresh
            // are posted back to it.
            ThreadManager.getInstance().post(BookMarkRunnable.create(this, item));
            // Overwrites the item's tagID with the channel name before it is passed to the detail
            // screen.
            if (!TextUtils.isEmpty(channelName)) {
                item.information.tagID = channelName;
            }
            // imgType -1 opens the topic screen; other items open the news detail only if
            // YouzanActivity.ensureYouZan returns true.
            if (item.information.imgType == -1) {
                YDTopicDetailActivity.start(activity, url);
            } else if (YouzanActivity.ensureYouZan(activity, url)) {
                YDNewsDetailActivity.start(activity, url, item);
            }
        }
    }

    final void updateBookMark(NewsListModel.BookMarkInformation item) {
        // Only the news id is stored in the record.
        NewsList readNews = new NewsList();
        readNews.newsId = item.information.informationId;
        LiteOrmUtil.INSTANCE.getLiteOrm().save(readNews);
        // The read set and adapter are updated through the handler so they change on the thread
        // the handler belongs to, not the saving thread.
        handler.post(() -> {
            bookmarkedNews.add(readNews);
            adapter.setBookMarks(bookmarkedNews);
        });
        UiThreadUtils.runOnUiThread(FragmentTaskRunnable.create(this));
    }

    final void runPostedTask() {
        // A full refresh redraws every visible row with its new read state.
        adapter.notifyDataSetChanged();
    }

    @NonNull
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void refresh() {
        if (mRecyclerView == null || layoutManager == null) {
            return;
        }
        // From far down, jumps to item 20 first so the smooth scroll to the top animates across at
        // most 20 items. Example: at item 150 it jumps to 20, then scrolls to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 20) {
            layoutManager.scrollToPosition(20);
        }
        mRecyclerView.smoothScrollToPosition(0);
    }
}
