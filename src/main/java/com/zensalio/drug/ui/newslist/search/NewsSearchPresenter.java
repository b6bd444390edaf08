/*
 * Drives the news search screen, keeping suggestion requests, paged result searches and the
 * LiteOrm-stored search history in step with the View2 it registers itself on. Typing goes through
 * search for suggestions. searchWithType saves the query to history, remembers the keyword and
 * tag, and fetches the first page, while onLoadMore fetches further pages only while hasMore is
 * set. SearchResultSubscriber writes totalCount, pageTotal, loadedCount and loading directly on
 * this object and reports through notifyLoading. Result requests and the history load are tracked
 * in a CompositeSubscription that onPageEnd clears.
 */
package com.zensalio.drug.ui.newslist.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.android.common.manager.ThreadManager;
import com.bean.database.NewsSearchHistory;
import com.litesuits.orm.LiteOrm;
import com.paginate.Paginate;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ObservableUtil;

import com.zensalio.util.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class NewsSearchPresenter implements NewsSearchContract.Presenter {

    private static final String TAG = "NewsSearchPresenter";

    /**
     * Number of history rows shown by clearSearch, taken in the query's order.
     */
    private static final int HISTORY_LIMIT = 10;

    /**
     * Page size sent to the search API; SearchResultSubscriber tests for a full page with a
     * literal 20, so the two must stay equal.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Collects the history load and every result request so that onPageEnd can release them
     * together.
     */
    private final CompositeSubscription subscriptions;

    @NonNull
    final NewsSearchContract.View2 view;

    private final ZensalioApi api;

    final LiteOrm liteOrm;

    /**
     * Search field sent with every result request, fixed at construction: tagNames when a tag was
     * given, otherwise text.
     */
    private String searchType;

    /**
     * Current suggestion request; each search call cancels it before replacing it.
     */
    Subscription searchSubscription;

    private Subscription informationSubscription;

    /**
     * Checked by onPageStart; while it is false, entering the page reloads history through
     * clearSearch.
     */
    boolean historyLoaded = false;

    @Nullable
    private Paginate loadingListener;

    /**
     * True from searchInternal until SearchResultSubscriber finishes or fails; it also makes
     * isLoading report true.
     */
    boolean loading = false;

    /**
     * Result total from the last reply; zero makes both isLoading and hasLoadedAllItems report
     * true.
     */
    int totalCount = 0;

    int pageTotal = 0;

    /**
     * Counts pages received, not rows: it goes up by one per non-empty page and is sent as the
     * paging argument before PAGE_SIZE.
     */
    int loadedCount = 0;

    /**
     * Written only by notifyLoading; it gates onLoadMore.
     */
    private boolean hasMore;

    /**
     * Keyword and tag of the last searchWithType call, reused by loadHistory and onLoadMore.
     */
    private String lastKeyword;

    private String lastTag;

    NewsSearchPresenter(@NonNull NewsSearchContract.View2 view, String tag) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
        this.api = ZensalioService.INSTANCE.getZensalioApi();
        liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();
        if (!TextUtils.isEmpty(tag)) {
            searchType = "tagNames";
        } else {
            searchType = "text";
        }
        // Registers on the view only after every field is set, so any call the view makes back
        // during accept finds the presenter ready.
        this.view.accept(this);
    }

    @Override
    public void clearHistory() {
        // liteOrm.delete runs here on the calling thread, because the argument is evaluated before
        // justObservable; only delivery of its count goes through the transformer. The list is
        // then cleared without waiting.
        ObservableUtil.justObservable(liteOrm.delete(NewsSearchHistory.class)).compose(ApiTransformers.applyIoThread())
                .subscribe(new ClearHistorySubscriber(this));
        view.showHistories((List<NewsSearchHistory>) null);
    }

    @Override
    public void deleteHistory(NewsSearchHistory history) {
        // Deletes synchronously on the calling thread, then removes the row from the view.
        liteOrm.delete(history);
        view.removeHistory(history);
    }

    @Override
    public void openBookMark(NewsListModel.BookMarkInformation information) {
        FragmentActivity activity = view.getActivity();
        if (information != null && activity != null) {
            // External items (isexternal == 1) keep requestPath as it stands.
            String target = information.information.requestPath;
            boolean youzan = information.information.isexternal == 1;
            // Internal news paths need the news id appended
            if (!youzan) {
                target += information.information.informationId;
            }
            // Raises the local hit count so the object passed to the detail screen shows the new
            // value; the server is told by the request below, whose reply is ignored.
            information.information.hitsize += 1;
            api.information_hit(information.information.informationId).compose(ApiTransformers.applySchedulers())
                    .subscribe(new InformationHitSubscriber(this));
            // Records the opened id in the local NewsList table through ThreadManager instead of
            // inline.
            ThreadManager.getInstance().execute(OpenNewsRunnable.create(information));
            // The detail screen opens only when ensureYouZan returns true.
            if (YouzanActivity.ensureYouZan(activity, target)) {
                YDNewsDetailActivity.start(activity, target, information);
            }
        }
    }

    @Override
    public void search(String keyword) {
        // Cancels the previous suggestion request first, so a slower earlier reply cannot
        // overwrite suggestions for newer text; an empty keyword clears suggestions without
        // calling the API.
        unsubscribe(searchSubscription);
        if (TextUtils.isEmpty(keyword)) {
            view.showSmartSearch((NewsSmartSearchModel) null);
            return;
        }
        searchSubscription = api.newsSmartSearch(keyword).compose(ApiTransformers.applySchedulers())
                .subscribe(new SmartSearchSubscriber(this));
    }

    @Override
    public void searchWithType(String keyword, String tag) {
        // Stored before the request, so loadHistory and onLoadMore repeat exactly this query.
        lastKeyword = keyword;
        lastTag = tag;
        searchInternal(keyword, tag, false);
    }

    @Override
    public void loadHistory() {
        // Reruns the last searchWithType query from its first page, which again saves it to
        // history and sends a tracking event.
        searchInternal(lastKeyword, lastTag, false);
    }

    @Override
    public void onPageStart() {
        if (!historyLoaded) {
            clearSearch();
        }
    }

    @Override
    public void clearSearch() {
        // Reports no more data to the paginator before history replaces the result list.
        notifyLoading(false);
        final boolean[] hasMore = new boolean[]{false};
        view.unsubscribeSubscriptions();
        // The query runs here on the calling thread and orders by t descending, then c ascending.
        // With 25 rows, hasMore[0] becomes true and the first ten rows reach HistoryLoadSubscriber
        // as one list; with none, the list is filtered out, hasMore stays false and toList
        // delivers an empty list.
        subscriptions.add(ObservableUtil.justObservable(liteOrm.query(new QueryBuilder<>(NewsSearchHistory.class).appendOrderDescBy("t")
                .appendOrderAscBy("c")))
                .filter(NonEmptyListFilter.getInstance())
                .doOnNext(HasMoreAction.create(hasMore))
                .flatMap(FlattenListFunc.getInstance()).take(HISTORY_LIMIT).toList()
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new HistoryLoadSubscriber(this, hasMore)));
    }

    @Override
    public void onPageEnd() {
        // clear unsubscribes and drops everything in the composite, which stays usable for the
        // next clearSearch.
        unsubscribe(informationSubscription, searchSubscription);
        subscriptions.clear();
    }

    /**
     * Passes each given subscription that is non-null and still active to SubscriptionCanceller; a
     * null array, an empty array or null elements are filtered out instead of throwing. For
     * example, unsubscribe(null, s) with s active hands on only s.
     */
    void unsubscribe(Subscription... subscriptions) {
        Log.d(TAG, "unsubscribe: ");
        Observable.just(subscriptions).filter(NonNullArrayFilter.getInstance())
                .filter(NonEmptyArrayFilter.getInstance())
                .flatMap(ArrayToObservableFunc.getInstance())
                .filter(NonNullSubscriptionFilter.getInstance())
                .filter(ActiveSubscriptionFilter.getInstance())
                .subscribe(new SubscriptionCanceller(this));
    }

    @Override
    public void setLoadMoreHelper(@Nullable Paginate l) {
        // A new paginator cancels any pending page request and starts with no more data until the
        // next result sets hasMore.
        this.loadingListener = l;
        if (informationSubscription != null && !informationSubscription.isUnsubscribed()) {
            informationSubscription.unsubscribe();
        }
        notifyLoading(false);
    }

    @Override
    public void onLoadMore() {
        // Ignored unless the last page reported more data.
        if (hasMore) {
            searchInternal(lastKeyword, lastTag, true);
        }
    }

    private void searchInternal(String keyword, String tag, boolean loadMore) {
        // Set before the request, so isLoading reports true until SearchResultSubscriber clears
        // it.
        loading = true;
        // Cancels both the pending suggestion request and the pending page request, so only the
        // newest reply reaches the view.
        unsubscribe(searchSubscription, informationSubscription);
        // A fresh search restarts paging at zero, saves the keyword and tag as a history row (the
        // save runs on the calling thread) and sends a tracking event; load-more pages skip all
        // three.
        if (!loadMore) {
            this.loadedCount = 0;
            this.pageTotal = 0;
            this.totalCount = 0;
            ObservableUtil.justObservable(liteOrm.save(new NewsSearchHistory(keyword, tag)))
                    .compose(ApiTransformers.applyIoThread()).subscribe(new SaveHistorySubscriber(this));
            Map<String, String> params = new HashMap<>();
            params.put("searchArg1", keyword);
            EventTracker.track(NewsSearchActivity.class.getSimpleName(), params);
        }
        // After two pages have been received, a load-more sends 2 and 20 as the paging arguments.
        informationSubscription = api.informationSearch(keyword, tag, loadedCount, PAGE_SIZE,
                UserManager.getInstance().getToken(), searchType).compose(ApiTransformers.applySchedulers())
                .subscribe(new SearchResultSubscriber(this, loadMore));
        // Also added to the composite, so subscriptions.clear in onPageEnd releases it even after
        // the field has been replaced.
        subscriptions.add(informationSubscription);
    }

    /**
     * The only place that changes hasMore; it mirrors the value to the paginator when one is set.
     */
    void notifyLoading(boolean hasMore) {
        this.hasMore = hasMore;
        if (loadingListener != null) {
            loadingListener.setHasMoreDataToLoad(hasMore);
        }
    }

    @Override
    public boolean isLoading() {
        // Also reports loading while no total is known, for example before the first reply or
        // after a zero-total reply, which keeps the paginator from asking for more.
        return totalCount == 0 || loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Done once the pages received reach the page count: with pageTotal 3 and loadedCount 3
        // the list is complete; a zero total also counts as done.
        return totalCount == 0 || loadedCount >= pageTotal;
    }
}
