package com.zensalio.drug.ui.bean_exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.base.BaseListFragment;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.ExchangeBeanRecordModel;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.android.common.util.NetworkChecker;

import com.base.list.ItemAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Pages through the current user's bean-exchange records. onCreate takes a snapshot of the user,
 * and onViewCreated requests page 0 and then sets up the list: header spacer, pull-to-refresh,
 * load-more and adapter. Each response reaches handleResult through RecordSubscriber, which
 * replaces the rows for page 0, appends them for later pages, and updates the refresh and
 * load-more indicators. A response with null nodes or zero total pages makes the fragment swap
 * itself for the buy variant of the empty-state fragment. pageIndex and totalPages form the paging
 * state shared by loadMore, loadData, handleResult and resetList.
 */
public class BeanExchangeRecordFragment extends BaseListFragment implements AbsListView.OnScrollListener {

    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mListViewContainer;

    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Zero-based index of the page to request next; totalPages is pager.total from the last
     * response and stays 0 until one arrives.
     */
    int pageIndex = 0;
    int totalPages = 0;
    /**
     * Passed to ProgressTransformer on each request; loadMore sets it to true and resetList sets
     * it to false.
     */
    boolean showProgress = true;
    /**
     * loadData sends nothing while this is null, although the request itself takes the uid fresh
     * from UserManager.
     */
    private UserModel user;
    private ItemAdapter<ExchangeBeanRecordModel.BeanRecodeMode> adapter;


    public static BeanExchangeRecordFragment newInstance() {
        Bundle args = new Bundle();
        BeanExchangeRecordFragment fragment = new BeanExchangeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        initListView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserManager.getInstance().getUser();

    }

    /**
     * Ends the pull-to-refresh, then tells the load-more container whether this page was empty and
     * whether more pages remain. For example, with totalPages 3, pageIndex 0 or 1 passes true and
     * pageIndex 2 passes false; with totalPages 0 it is always false.
     */
    private void updateLoadState(List<ExchangeBeanRecordModel.BeanRecodeMode> nodes) {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
        if (mListViewContainer != null) {
            mListViewContainer.loadMoreFinish(nodes == null || nodes.isEmpty(), totalPages > 0 && pageIndex != totalPages - 1);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_exchange_record_layout, container, false);
    }


    private void initListView() {
        // The header count check stops the spacer and default footer from being added a second
        // time to a list that already has them.
        if (listView.getHeaderViewsCount() == 0) {
            View header_view = new View(activity);
            // A full-width spacer.
            header_view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(1.0F)));
            listView.addHeaderView(header_view);
            mListViewContainer.useDefaultFooter();
        }
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new RecordPtrHandler(this));
        mListViewContainer.setLoadMoreHandler(RecordLoadMoreListener.create(this));
        mListViewContainer.setOnScrollListener(this);
        // The adapter is kept in a field because resetList, and handleResult through refresh and
        // append, work on it directly.
        listView.setAdapter(adapter = new RecordItemFactory(this, 2));
    }

    /**
     * pageIndex is raised before the range check, so it moves even when no request follows. With
     * totalPages 3 and pageIndex 2 it becomes 3, which is not below 3, so nothing is loaded. With
     * totalPages 0 it also rises without loading. Offline, pageIndex is left unchanged.
     */
    void loadMore(LoadMoreContainer loadMoreContainer) {
        showProgress = true;
        if (NetworkChecker.isNetworkAvailable(activity)) {
            pageIndex++;
            if (totalPages > 0 && pageIndex < totalPages) {
                loadData();
            }
        } else {
            // offline: report the failed load-more after a short delay
            UiThreadUtils.postDelayed(RecordRefreshRunnable.create(this), 500L);
        }
    }


    /**
     * After this, the next loadData asks for page 0 with no progress indicator, and handleResult
     * refreshes the list instead of appending to it.
     */
    final void resetList() {
        adapter.clear();
        showProgress = false;
        pageIndex = 0;
        totalPages = 0;
    }

    /**
     * Reports a load-more error with code 0 and an empty message, ending the container's loading
     * state; this is skipped once the view is unbound.
     */
    final void resetLoadMore() {
        if (mListViewContainer != null) {
            mListViewContainer.loadMoreError(0, "");
        }
    }

    /**
     * The page is sent as a decimal string of pageIndex together with the current uid. The
     * subscription is handed to addSubscription so the base class holds it.
     */
    final void loadData() {
        if(user!=null){
            addSubscription(api.beansuppliersrecords(String.valueOf(pageIndex), UserManager.getInstance().getUid())
                    .compose(ApiTransformers.applySchedulers())
                    .compose(new ProgressTransformer(this, showProgress))
                    .subscribe(new RecordSubscriber(this)));
        }
    }

    /**
     * Replaces whatever the hosting activity has in fragment_container, which removes this
     * fragment when it sits in that container as BeanExchangeRecordActivity places it.
     */
    private void showNoRecord() {
        final BeanExchangeNoRecordFragment fragment = BeanExchangeNoRecordFragment.newInstance(BeanExchangeNoRecordFragment.TYPE_BUY);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Null nodes or a pager total of 0 both lead to the empty-state page, even when page 0 was
     * already shown. Otherwise the pager must be present. For example, with pager.total 3, page 0
     * refreshes the adapter, and pages 1 and 2 append to it.
     */
    void handleResult(ExchangeBeanRecordModel value) {
        if(value.nodes==null) {
            showNoRecord();
        } else {
            totalPages = value.pager.total;
            if(totalPages>0) {
                List<ExchangeBeanRecordModel.BeanRecodeMode>  lists = ExchangeBeanRecordModel.getBeanModels(value);
                if (pageIndex == 0) {
                    adapter.refresh(lists);
                } else {
                    adapter.append(lists);
                }
                updateLoadState(lists);
            } else {
                showNoRecord();
            }
        }
    }

    /**
     * The fragment registers itself as the container's scroll listener in initListView, but
     * neither callback does anything.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


}
