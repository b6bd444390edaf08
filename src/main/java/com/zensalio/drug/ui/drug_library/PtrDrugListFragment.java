/*
 * Shows a drug list with pull-to-refresh, load-more paging and a back-to-top button. A
 * RefreshHandler supplied through setRefreshHandler receives the pull and load-more layouts and
 * serves load-more requests. Favorite and unfavorite actions come from the list adapter. Event-bus
 * events on the main thread update single items or follow up a pending favorite.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;

import com.android.common.manager.ThreadPoolManager;
import com.android.common.util.ScreenUtil;
import com.android.customviews.alert.ImageAlertFragment;
import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.refresh.RefreshHandler;
import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.base.BaseListFragment;
import com.bean.database.DrugRedDot;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DrugEvent;
import com.zensalio.drug.event.DrugUpdateEvent;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.drug.util.FavoriteHelper;
import com.zensalio.drug.util.IntTypeUtil;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtrDrugListFragment extends BaseListFragment implements AbsListView.OnScrollListener, DrugListAdapter.OnDrugActionListener {
    private static final String SEARCH_TYPE_KEY = "searchType";
    /**
     * Taken from the arguments and 0 when none are given; the value 9 makes onUnfavorite close the
     * activity.
     */
    private int searchType;

    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;
    @BindView(R.id.load_more_list_view_ptr_frame)
    PtrCustomLayout mPtrCustomLayout;
    @BindView(R.id.top)
    ImageButton mTop;

    /**
     * Optional; it must be set before onViewCreated to receive the layouts, and load-more does
     * nothing while it is null.
     */
    RefreshHandler refreshHandler;
    /**
     * Remembered by onFavorite so that a later CodeOnlyEvent with code 0 can post the favorite for
     * the same drug; null until the first favorite.
     */
    private DrugModel selectedModel;

    public void setRefreshHandler(RefreshHandler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    public static PtrDrugListFragment newInstance(int searchType) {
        Bundle bundle = new Bundle();
        PtrDrugListFragment fragment = new PtrDrugListFragment();
        bundle.putInt(SEARCH_TYPE_KEY, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.size() > 0) {
            searchType = args.getInt(SEARCH_TYPE_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The count checks keep the header, the pull handler and the footer setup from being added
        // twice if this runs again on the same list.
        if (listView.getHeaderViewsCount() == 0) {
            View headerView = new View(activity);
            // A blank header 5 dp tall gives the list some space at the top.
            headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(5.0F)));
            listView.addHeaderView(headerView);
            // Horizontal swipes do not start a pull-to-refresh.
            mPtrCustomLayout.disableWhenHorizontalMove(true);
            mPtrCustomLayout.setPtrHandler(new PtrDrugListHandler(this));
        }

        if (listView.getFooterViewsCount() == 0) {
            mLoadMoreContainer.useDefaultFooter();
            mLoadMoreContainer.setLoadMoreHandler(PtrLoadMoreListener.of(this));
            mLoadMoreContainer.setOnScrollListener(this);
        }

        if (refreshHandler != null) {
            refreshHandler.setLayout(mPtrCustomLayout, mLoadMoreContainer);
        }

        ViewClickObservables.clicks(mTop).subscribe(new DrugListLoadSubscriber(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Any exception from the base class is swallowed, so the adapter below is still set.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception ignored) {
        }
        setListAdapter(new DrugListAdapter(this, this));
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_druglist_ptr_layout, container, false);
    }

    /**
     * Favorite
     */
    @Override
    public void onFavorite(DrugModel drugModel) {
        // Stored before the helper runs, for the CodeOnlyEvent that may follow.
        selectedModel = drugModel;
        FavoriteHelper.onFavoriteClick(activity, selectedModel);
    }

    @Override
    public void onUnfavorite(DrugModel drugModel) {
        // Opens the drug's detail screen with the flag set to true, then clears its red dots on a
        // pool thread, and closes this activity when searchType is 9.
        DrugDetailsActivity.start(activity, drugModel.nid, true);

        // mark the stored red dots of this drug as no longer new
        ThreadPoolManager.getInstance().execute(DrugModelRunnable.of(drugModel));
        if (searchType == 9) {
            activity.finish();
        }
    }

    final void scrollToPosition(final ListView listView, final int selection) {
        // Posting delays the scroll until the list has handled its pending layout work.
        listView.post(ListScrollRunnable.of(listView, selection));
    }

    static void scrollNow(ListView listView, int selection) {
        listView.smoothScrollToPosition(selection);
        listView.postInvalidate();
    }

    /**
     * The container argument is unused; nothing happens while no handler is set.
     */
    static void onLoadMore(PtrDrugListFragment fragment, LoadMoreContainer container) {
        if (fragment.refreshHandler != null) {
            fragment.refreshHandler.onLoadMore();
        }
    }

    /**
     * Loads every red-dot row whose drugId matches the drug's nid, clears each isNew flag and
     * saves the whole list back; no write happens when nothing matches.
     */
    static void markDotsSeen(DrugModel drugModel) {
        List<DrugRedDot> list = LiteOrmUtil.INSTANCE.getLiteOrm()
                .query(new QueryBuilder<>(DrugRedDot.class).where("drugId = ?", drugModel.nid));
        if (list != null && !list.isEmpty()) {
            for (DrugRedDot dot : list) {
                if (dot.getIsNew()) {
                    dot.setIsNew(false);
                }
            }
            LiteOrmUtil.INSTANCE.getLiteOrm().save(list);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisiblePosition = view.getLastVisiblePosition();
        updateTopButton(lastVisiblePosition, visibleItemCount);
    }

    private void updateTopButton(int lastVisiblePosition, int visibleItemCount) {
        // mTop is null after unbinding, so scroll callbacks arriving then are ignored.
        if (mTop != null) {
            // Example: with 6 rows visible, the button shows once the last visible position
            // reaches 12 and hides again at 11. The positions include the header row.
            if (lastVisiblePosition >= visibleItemCount * 2) {
                mTop.setVisibility(View.VISIBLE);
            } else {
                mTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this fragment on the event bus, so the onEvent methods below
        // receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent codeOnlyEvent) {
        // Code 0 posts the favorite for the drug stored by onFavorite, which may still be null.
        if (codeOnlyEvent.getCode() == 0) {
            FavoriteHelper.postFavoriteEvent(activity, selectedModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DrugUpdateEvent drugUpdateEvent) {
        // The alert shows only when the event code equals the id derived from
        // PtrMyFilterListActivity; the list item is updated in every case.
        if (drugUpdateEvent.getCode() == IntTypeUtil.INSTANCE.toId(PtrMyFilterListActivity.class)) {
            ImageAlertFragment.show(activity, R.drawable.favorite_alert);
        }
        ((DrugListAdapter) getListAdapter()).updateItem(drugUpdateEvent.getDrug());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DrugEvent drugEvent) {
        ((DrugListAdapter) getListAdapter()).updateItem(drugEvent.getDrug());
    }

}
