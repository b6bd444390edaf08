/*
 * Drives a paged list shown in a RecyclerView inside a pull-to-refresh layout. init wires the
 * adapter, layout manager, Paginate load-more helper and PullToRefreshHandler, then starts the
 * first load. loadData requests page currentPage from the subclass's requestPage, and
 * PageLoadSubscriber writes the response back into the counters, adapter and flags declared here.
 * Paginate then calls onLoadMore, isLoading and hasLoadedAllItems, and these read that shared
 * state to decide whether to append the next page. Subclasses supply the request, the PageResolver
 * that reads counts and items from a response, and the view holders.
 */
package com.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.refresh.PtrCustomLayout;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.ui.main.drug_circle.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import com.base.ItemAdapter;
import com.base.AdapterItem;
import com.paginate.Paginate;
import com.base.InviteFriendsAdapter;
import rx.Observable;
import rx.Subscription;

/**
 * 分页控制
 */
public abstract class BasePagination<T, Q>
        implements Paginate.Callbacks {
    RecyclerView recyclerView;

    PtrCustomLayout refreshLayout;

    protected LinearLayoutManager layoutManager;

    PageResolver<T, Q> dataResolver;

    protected ItemAdapter<Q> adapter;

    private Paginate loadMoreWrapper;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Total page count reported by the resolver for the latest response. It is reset to 0 when a
     * non-append load starts.
     */
    int pageCount = 0;
    /**
     * Zero-based index of the next page to request. It is reset to 0 by a non-append load and
     * incremented by PageLoadSubscriber after each non-empty page.
     */
    int currentPage = 0;
    /**
     * Item count of the latest response. When it is 0, isLoading and hasLoadedAllItems both report
     * true, so Paginate stops asking for more.
     */
    int resultCount = 0;
    /**
     * When this is true at init, the first load is skipped. PageLoadSubscriber sets it true after
     * a non-empty page, and PullToRefreshHandler sets it false before reloading.
     */
    boolean refreshing = false;
    /**
     * Set true by loadData and cleared by PageLoadSubscriber on a response or an error.
     */
    boolean loading = false;
    /**
     * Gates onLoadMore. setHasMore mirrors it into the Paginate helper.
     */
    private boolean hasMore;
    boolean empty;
    /**
     * Consulted by PullToRefreshHandler. When it is null, pulling is always allowed.
     */
    RefreshGuard refreshGuard;

    public boolean isEmpty() {
        return empty;
    }

    /**
     * init must run before loadData. loadData adds to subscriptions, which is created here, so an
     * earlier call would fail with a null reference.
     */
    public void init(RecyclerView recyclerView,
            PtrCustomLayout refreshLayout,
            AppCompatActivity activity) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.dataResolver = createPageResolver();
        ItemBinder<Q> itemBinder = createItemBinder();
        // The header section, footer section and item binder may each be null. The adapter then
        // falls back to createViewHolder and getItemType.
        adapter = new PaginationAdapter(itemBinder)
                .setHeaderSection(createHeaderSection())
                .setFooterSection(createFooterSection());
        recyclerView.setAdapter(new InviteFriendsAdapter(adapter));
        layoutManager = new WrapContentLinearLayoutManager(UiThreadUtils.getContext());
        recyclerView.setLayoutManager(layoutManager);
        initLoader();

        // subscriptions is created before the first loadData call below, because each request is
        // added to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        refreshLayout.disableWhenHorizontalMove(true);

        refreshLayout.setPtrHandler(new PullToRefreshHandler(this, activity));

        // Calling setRefreshing(true) before init skips this initial page-0 load.
        if (!refreshing) {
            loadData(false);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * With append false, the counters are reset so page 0 is requested and the results replace the
     * list. With append true, page currentPage is requested. For example, after two successful
     * pages currentPage is 2, so the next append asks for page 2.
     */
    public void loadData(final boolean append) {
        loading = true;
        if (!append) {
            currentPage = 0;
            pageCount = 0;
            resultCount = 0;
        }
        Subscription subscription =
                requestPage(currentPage)
                        .compose(ApiTransformers.applySchedulers())
                        .doOnCompleted(PaginationRefreshAction.create(this))
                        .doOnTerminate(PaginationLoadAction.create(this))
                        .doOnSubscribe(PaginationFinishAction.create(this))
                        .subscribe(new PageLoadSubscriber(this, append));
        // Tracking the request here lets cancelLoading unsubscribe it.
        subscriptions.add(subscription);
    }

    protected void onLoaded(final T result) {

    }

    protected void onLoadError(Throwable e) {

    }

    /**
     * CompositeSubscription.clear unsubscribes the tracked requests but keeps the composite
     * usable, so later loadData calls still work. Before init the field is null, so the call does
     * nothing.
     */
    public void cancelLoading() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    protected void onLoadStart() {

    }

    protected void onLoadFinish() {

    }

    protected void onEmpty() {

    }

    /**
     * page is zero-based and comes straight from currentPage.
     */
    protected abstract Observable<T> requestPage(int page);

    protected abstract PageResolver<T, Q> createPageResolver();

    /**
     * Called only for view types that neither the header section nor the footer section claims.
     */
    protected abstract AdapterItem<Q> createViewHolder(int viewType,
            @Nullable ItemBinder<Q> itemBinder);

    @Nullable
    protected SectionListProvider<Q> createHeaderSection() {
        return null;
    }

    @Nullable
    protected SectionItemProvider<Q> createFooterSection() {
        return null;
    }


    @Nullable
    protected ItemBinder<Q> createItemBinder() {
        return null;
    }

    /**
     * Any earlier Paginate instance is unbound first, so a repeated init does not leave two
     * load-more helpers on the same RecyclerView. The list starts with no more data until a page
     * reports otherwise.
     */
    private void initLoader() {
        if (loadMoreWrapper != null) {
            loadMoreWrapper.unbind();
        }
        loading = false;
        loadMoreWrapper = Paginate.with(recyclerView, this)  //根据recyclerView和Paginate.Callbacks创建实例
                .addLoadingListItem(true).build();
        setHasMore(false);
    }

    /**
     * Before initLoader has built the helper, only the field is updated.
     */
    final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (loadMoreWrapper != null) {
            loadMoreWrapper.setHasMoreDataToLoad(hasMore);
        }
    }

    public void setRefreshGuard(RefreshGuard refreshGuard) {
        this.refreshGuard = refreshGuard;
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Paginate may call this while hasMore is false. In that case nothing is requested.
        if (hasMore) {
            loadData(true);
        }
    }

    @Override
    public boolean isLoading() {
        // resultCount 0 also counts as loading. So before the first non-empty response, and after
        // an empty one, Paginate never triggers load-more.
        return resultCount == 0 || loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, with pageCount 3, currentPage becomes 3 after the third page and this
        // returns true. An empty result (resultCount 0) also counts as all loaded.
        return resultCount == 0 || currentPage >= pageCount;
    }

    /**
     * Reads page metadata and items out of one response of type T. PageLoadSubscriber calls it for
     * every response.
     */
    public interface PageResolver<T, Q> {

        int getPageCount(T result);

        List<Q> getItems(T result);

        int getItemCount(T result);

        boolean hasMore(T result);

        boolean hasData(T result);
    }

    public interface ItemBinder<T> {
        void onBindItem(T item, int position, int itemViewType);
    }

    protected int getItemType(Q item) {
        return 0;
    }


    /**
     * Routes each item to a header section, a footer section or the subclass's view holders, using
     * item matching and view types.
     */
    private class PaginationAdapter extends ItemAdapter<Q> {
        @Nullable
        private SectionListProvider<Q> headerSection;
        @Nullable
        private SectionItemProvider<Q> footerSection;
        @Nullable
        private final ItemBinder<Q> itemBinder;

        public PaginationAdapter setHeaderSection(
                @Nullable SectionListProvider<Q> headerSection) {
            this.headerSection = headerSection;
            return this;
        }

        public PaginationAdapter setFooterSection(
                @Nullable SectionItemProvider<Q> footerSection) {
            this.footerSection = footerSection;
            return this;
        }

        public PaginationAdapter(@Nullable ItemBinder<Q> itemBinder) {
            this.itemBinder = itemBinder;
        }

        @Override
        @NonNull
        public AdapterItem<Q> createItem(int m) {
            // The header is checked before the footer. If both report the same view type, the
            // header's holder is used.
            if (headerSection != null && headerSection.getItemType() == m) {
                return headerSection.getViewHolderFactory();
            } else if (footerSection != null && footerSection.getItemType() == m) {
                return footerSection.getViewHolderFactory();
            }
            return BasePagination.this.createViewHolder(m, this.itemBinder);
        }

        @Override
        public void removeItem(int position) {
            this.items.remove(position);
            // If only the footer item is left after a removal, the list is emptied and replaced by
            // the header's items, if there is a header, and fully redrawn. For example, [A,
            // footer] minus position 0 leaves [footer], which triggers this branch. In every other
            // case only the removed row is animated.
            if (this.items.size() == 1 && footerSection != null && footerSection.matchesItem(this.items.get(0))) {
                this.items.clear();
                if (headerSection != null) {
                    this.items = headerSection.getSectionItems();
                }
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
        }

        @Override
        public int getItemType(Q item) {
            if (headerSection != null && headerSection.matchesItem(item)) {
                return headerSection.getItemType();
            } else if (footerSection != null && footerSection.matchesItem(item)) {
                return footerSection.getItemType();
            } else {
                return BasePagination.this.getItemType(item);
            }
        }

        @Override
        public void insertItem(@NonNull Q item) {
            // An item already in the list, judged by equals, is not added again.
            if (!this.items.contains(item)) {
                addItem(item);
            }
        }
    }

    public interface RefreshGuard {
        boolean canRefresh();
    }

    public interface SectionListProvider<Q> {
        List<Q> getSectionItems();

        boolean matchesItem(Q item);

        AdapterItem<Q> getViewHolderFactory();

        int getItemType();
    }

    public interface SectionItemProvider<Q> {
        Q getSectionItem();

        boolean matchesItem(Q item);

        AdapterItem<Q> getViewHolderFactory();

        int getItemType();
    }

    public ItemAdapter<Q> getAdapter() {
        return adapter;
    }
}
