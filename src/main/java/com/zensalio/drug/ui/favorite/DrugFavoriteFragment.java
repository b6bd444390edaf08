/*
 * Shows the signed-in user's favorite drugs as a paged list with pull-to-refresh and load-more.
 * loadFavorites sends the page in currentPage to the favorites API. The Rx chain filters the
 * parsed DrugModels, flat-maps it to a list of drug models and filters that list before
 * FavoriteListSubscriber gets it. The fields totalPage, currentPage, canLoadMore and loaded are
 * shared with FavoriteRefreshHandler and the load-more listener, which both get the fragment
 * itself, so each load reads whatever these fields hold when it is built. Event bus messages
 * toggle, reload or remove favorites.
 */
package com.zensalio.drug.ui.favorite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.loadmore.LoadMoreContainer;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.DrugModels;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DrugEvent;
import com.zensalio.drug.event.DrugUpdateEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.drug_library.adapter.DrugListAdapter;
import com.zensalio.drug.util.FavoriteHelper;
import com.zensalio.drug.util.IntTypeUtil;
import com.android.common.util.NetworkChecker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 藥品Fragment
 */
public class DrugFavoriteFragment extends ToTopCacheListFragment implements DrugListAdapter.OnDrugActionListener {


    /**
     * Created once in onCreate and set on the list in onViewCreated, so the same adapter instance
     * is reused when the view is rebuilt.
     */
    DrugListAdapter adapter;
    /**
     * Set from a response only when its total is above 0; 0 means no page count is known yet.
     */
    int totalPage = 0;
    /**
     * Zero-based page sent as the "page" parameter; handleLoadMore increments it before loading.
     */
    int currentPage = 0;
    /**
     * Passed to ProgressTransformer on each load; handleLoadMore sets it true and resetPaging sets
     * it false.
     */
    boolean canLoadMore = true;
    /**
     * Set after the first load in onViewCreated so that setUserVisibleHint does not load again.
     */
    boolean loaded = false;
    /**
     * The drug last tapped in onFavorite; the CodeOnlyEvent handler toggles this one.
     */
    private DrugModel selectedDrug;

    /**
     * Static bridge to the private onDataLoaded for other classes in this package.
     */
    static void finishLoading(DrugFavoriteFragment fragment, List list) {
        fragment.onDataLoaded(list);
    }

    /**
     * Builds a new fragment with an empty argument Bundle; nothing is unsubscribed here.
     */
    public static DrugFavoriteFragment unsubscribeSubscriptions() {
        Bundle args = new Bundle();
        DrugFavoriteFragment fragment = new DrugFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DrugListAdapter(this, this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded by the header count, so the 1 dp spacer header and the default footer are added
        // at most once to this list view.
        if (listView.getHeaderViewsCount() == 0) {
            View v = new View(activity);
            v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(1f)));
            listView.addHeaderView(v);
            mLoadMoreListViewContainer.useDefaultFooter();
        }
        mPtrCustomLayout.disableWhenHorizontalMove(true);
        mPtrCustomLayout.setPtrHandler(new FavoriteRefreshHandler(this));
        mLoadMoreListViewContainer.setLoadMoreHandler(DrugFavoriteLoadMoreListener.create(this));
        mLoadMoreListViewContainer.setOnScrollListener(this);
        setListAdapter(adapter);
        // Loads the current page right away; loaded then stops setUserVisibleHint from repeating
        // the load.
        loadFavorites();
        loaded = true;
    }

    /**
     * Advances the page before requesting it. With totalPage 3, pages 1 and 2 are fetched, and the
     * step to 3 fetches nothing. Offline, the page is left unchanged and ShowEmptyViewRunnable runs
     * after 1.5 s.
     */
    static void handleLoadMore(DrugFavoriteFragment fragment, LoadMoreContainer container) {
        fragment.canLoadMore = true;
        if (NetworkChecker.isNetworkAvailable(fragment.activity)) {
            fragment.currentPage++;
            // While totalPage is still 0 (no count known), nothing is loaded, even though
            // currentPage has already advanced.
            if (fragment.totalPage > 0 && fragment.currentPage < fragment.totalPage) {
                fragment.loadFavorites();
            }
        } else {
            UiThreadUtils.postDelayed(ShowEmptyViewRunnable.create(fragment), 1500L);
        }
    }


    /**
     * Returns paging to page 0 with canLoadMore false, so the next loadFavorites fetches the first
     * page.
     */
    final void resetPaging() {
        canLoadMore = false;
        totalPage = 0;
        currentPage = 0;
    }

    /**
     * Applies both visibilities only when both views exist; otherwise neither changes.
     */
    final void setViewVisibility(int emptyVisibility, int loadMoreContainerVisibility) {
        if (mEmptyView != null && mLoadMoreListViewContainer != null) {
            mEmptyView.setVisibility(emptyVisibility);
            mLoadMoreListViewContainer.setVisibility(loadMoreContainerVisibility);
        }
    }

    private void onDataLoaded(List<DrugModel> drugModels) {
        if (mPtrCustomLayout != null) {
            mPtrCustomLayout.refreshComplete();
        }
        if (mLoadMoreListViewContainer != null) {

            boolean isEmpty = drugModels == null || drugModels.isEmpty();

            // Worked example: totalPage 3 with currentPage 2 makes isLoadEnd true, so no more
            // pages are offered; a totalPage of 0 always counts as the end.
            boolean isLoadEnd = totalPage <= 0 || currentPage == totalPage - 1;

            mLoadMoreListViewContainer.loadMoreFinish(isEmpty, !isLoadEnd);
        }
    }


    final void resetLoadMore() {
        if (mLoadMoreListViewContainer != null) {
            // Passes code 0 to loadMoreError; skipped when the container view is gone.
            mLoadMoreListViewContainer.loadMoreError(0, "");
        }
    }


    @Override
    public void onUnfavorite(DrugModel data) {
        // Opens the drug's detail screen by its nid rather than changing the favorite here.
        DrugDetailsActivity.start(activity, data.nid);
    }

    @Override
    public void onFavorite(DrugModel drug) {
        // Remembered so the later CodeOnlyEvent with code 2 toggles the same drug.
        this.selectedDrug = drug;
        FavoriteHelper.onFavoriteClick(activity, drug);
    }

    final void loadFavorites() {
        // Each request is registered with addSubscription and reads currentPage and canLoadMore at
        // the moment it is built.
        addSubscription(ZensalioService.INSTANCE.getDrugDataApi().favorite(buildParams())
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.parseFavorite(DrugModels.class))
                .compose(new ProgressTransformer(this, canLoadMore))
                .filter(DrugFavoriteMapFunc.getInstance())
                .flatMap(DrugFavoriteModelsFunc.create(this))
                .filter(DrugFavoriteListFunc.create(this))
                .subscribe(new FavoriteListSubscriber(this)));
    }

    /**
     * True for any non-null DrugModels, false for null.
     */
    static Boolean mapDrugModels(DrugModels models) {
        return models != null;
    }

    static Observable handleDrugModels(DrugFavoriteFragment fragment, DrugModels models) {
        // A total of 0 keeps the previous totalPage, so an empty response does not reset the page
        // count.
        if (models.total > 0) {
            fragment.totalPage = models.totalPage;
        }
        List<DrugModels.Nodes> nodes = models.nodes;
        List list = new ArrayList<>();
        // Null or empty nodes yield an empty list; three nodes yield a list of their three node
        // models.
        if (nodes != null && !nodes.isEmpty()) {
            for (DrugModels.Nodes item : nodes) {
                list.add(item.node);
            }
        }
        return Observable.just(list);
    }

    /**
     * An empty page is reported through FavoriteHelper.showNoFavoritesDialog and dropped.
     */
    static Boolean handleDrugList(DrugFavoriteFragment fragment, List list) {
        boolean hasData = !list.isEmpty();
        if (!hasData) {
            FavoriteHelper.showNoFavoritesDialog(fragment.activity);
        }
        return hasData;
    }


    private Map<String, String> buildParams() {
        Map<String, String> data = new HashMap<>();
        // Twenty items per page, with the page number taken from the zero-based currentPage.
        data.put("count", "20");
        data.put("page", currentPage + "");
        data.put("uid", UserManager.getInstance().getUid());
        data.put("token", UserManager.getInstance().getToken());
        data.put("version", DeviceIdProvider.getVersionName());
        return data;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Loads only when the view exists, the page becomes visible and onViewCreated has not
        // already loaded.
        if (getView() != null && visible && !loaded) {
            loadFavorites();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private mChildFragmentManager by reflection after
            // detaching; if the field is absent or inaccessible, the exception is rethrown as a
            // RuntimeException and detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // Only code 2 acts, toggling the favorite of the drug remembered by onFavorite, which is
        // still null if no drug was tapped.
        if (event.getCode() == 2) {
            FavoriteHelper.toggleFavorite(activity, selectedDrug);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugUpdateEvent event) {
        // Reloads only for updates tagged with the id IntTypeUtil gives DrugDetailsActivity; the
        // reload fetches the current page.
        if (event.getCode() == IntTypeUtil.INSTANCE.toId(DrugDetailsActivity.class)) {
            loadFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugEvent event) {
        // Removes the event's drug from the adapter currently set on the list, which must be a
        // DrugListAdapter.
        DrugListAdapter adapter = ((DrugListAdapter) getListAdapter());
        adapter.removeItem(event.getDrug());
    }
}
