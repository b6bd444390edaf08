/*
 * Drives the circle user search screen. It keeps a local search history in LiteOrm and trims it to
 * ten entries. It fetches user suggestions and runs paged user searches through the API, pushing
 * the results to the view. search, loadSuggestions and onLoadMore all go through performSearch,
 * which either resets or advances the page counters, while cancelSearch goes back to showing
 * history and suggestions. The paging fields are shared with isLoading and hasLoadedAllItems, and
 * the Paginate controller set in setLoadMoreHandler is updated through setLoadMoreEnabled. Most Rx
 * work is collected in one CompositeSubscription, which onPageEnd clears.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.common.manager.ThreadManager;
import com.bean.database.UserSearchHistory;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.SearchUserResult;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.LiteOrmUtil;
import com.zensalio.drug.util.ObservableUtil;

import com.zensalio.util.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.paginate.Paginate;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class CircleSearchPresenterImpl implements CircleSearchContract.CircleSearchPresenter {

    private static final String TAG = "CircleSearchPresenter";

    private static final int HISTORY_LIMIT = 10;
    @NonNull final CircleSearchContract.CircleSearchView view;
    private final ZensalioApi api;
    private final CompositeSubscription subscriptions;
    final LiteOrm liteOrm;
    /**
     * Set once a history query delivers a list; after that, onPageStart no longer resets the
     * screen.
     */
    boolean historyLoaded = false;
    private static final int PAGE_SIZE = 20;
    boolean searching = false;
    /**
     * Filled from each search response. A value of 0 means either no search has run yet or the
     * search had no hits, and both isLoading and hasLoadedAllItems treat that as nothing to fetch.
     */
    int totalCount = 0;
    int totalPages = 0;
    /**
     * Zero-based index of the next page to request. It is incremented only after a successful,
     * non-empty page.
     */
    int currentPage = 0;

    @Nullable private Paginate loadMoreController;
    /**
     * Mirrors the last value sent to the controller and gates onLoadMore.
     */
    private boolean loadMoreEnabled;

    /**
     * 联想词数量
     */
    public static final int SUGGEST_COUNT = 5;
    /**
     * Last term passed to search; loadSuggestions and onLoadMore reuse it.
     */
    private String keyword;
    /**
     * Most recent search request. It is also held in subscriptions, so onPageEnd and
     * setLoadMoreHandler can cancel it.
     */
    private Subscription searchSubscription;

    CircleSearchPresenterImpl(@NonNull CircleSearchContract.CircleSearchView viewIn) {
        view = viewIn;
        subscriptions = new CompositeSubscription();
        api = ZensalioService.INSTANCE.getZensalioApi();
        liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();
        // Registers with the view only after every field is set, so the view can call back into
        // the presenter straight away.
        view.accept(this);
    }

    @Override
    public void clearHistory() {
        // The delete runs when its argument is evaluated, on the caller's thread; the Rx chain
        // only logs the deleted count afterwards.
        ObservableUtil.justObservable(liteOrm.delete(UserSearchHistory.class))
                .compose(ApiTransformers.<Integer>applyIoThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Log.d(TAG, "clearSearchHistory: " + integer);
                    }
                });
        // The history area is emptied with null at once, without waiting for the delete's count.
        view.showHistory(null);
    }

    @Override
    public void deleteHistory(UserSearchHistory history) {
        // Deletes the row on the calling thread, then removes it from the view.
        liteOrm.delete(history);
        view.removeHistory(history);
    }

    @Override
    public void search(String word) {
        keyword = word;
        performSearch(keyword, false);
    }

    @Override
    public void loadSuggestions() {
        // Runs page 0 again for the stored keyword; because it is a fresh search, it also saves
        // that keyword to history again.
        performSearch(keyword, false);
    }

    @Override
    public void onPageStart() {
        // Only the first start shows history and suggestions; later starts keep whatever is on
        // screen.
        if (!historyLoaded) {
            cancelSearch();
        }
    }

    @Override
    public void cancelSearch() {
        resetPaging();
        setLoadMoreEnabled(false);
        // A single-element array lets the lambda record, from the full query, whether more than
        // HISTORY_LIMIT rows exist.
        boolean[] hasItems = new boolean[]{false};
        //查询历史搜索
        subscriptions.add(ObservableUtil.justObservable(liteOrm.query(new QueryBuilder<>(UserSearchHistory.class)
                .appendOrderDescBy("t").appendOrderAscBy("c")))
                .filter(o -> o != null && o.size() > 0)
                .doOnNext(objects -> hasItems[0] = objects.size() > HISTORY_LIMIT)
                .flatMap(Observable::from) //转化为单独的Item
                .take(HISTORY_LIMIT)
                .toList()
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new SimpleSubscriber<List<UserSearchHistory>>() {
                    @Override
                    public void onNext(List<UserSearchHistory> userSearchHistories) {
                        historyLoaded = true;
                        setLoadMoreEnabled(false);
                        view.showHistory(userSearchHistories);
                        setLoadMoreEnabled(false);
                        // When more than ten rows are stored, the table is rewritten on a
                        // background thread to hold only the ten shown; for example, 13 rows
                        // become 10.
                        if (hasItems[0]) {
                            //数量超过10个，要进行重新存储
                            ThreadManager.getInstance().execute(() -> {
                                liteOrm.deleteAll(UserSearchHistory.class);
                                liteOrm.save(userSearchHistories);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the history area is cleared with null.
                        view.showHistory(null);
                        super.onError(e);
                    }
                }));
        //查询联想辞
        subscriptions.add(api.suggestUser(UserManager.getInstance().getUid(), 0, SUGGEST_COUNT)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new SuggestUserSubscriber(this)));
    }

    /**
     * Cancel Rx subscriptions
     */
    @Override
    public void onPageEnd() {
        // Cancels the active search, then every other pending subscription.
        // CompositeSubscription.clear leaves the composite usable for a later page start.
        unsubscribeAll(searchSubscription);
        subscriptions.clear();
    }

    /**
     * Synchronously unsubscribes each non-null subscription that is still active; a null or empty
     * array does nothing.
     */
    private void unsubscribeAll(Subscription... items) {
        Observable.just(items).filter(subscriptions1 -> subscriptions1 != null)
                .filter(subscriptions1 -> subscriptions1.length > 0)
                .flatMap(Observable::from)
                .filter(subscription -> subscription != null)
                .filter(subscription -> !subscription.isUnsubscribed())
                .subscribe(new SimpleSubscriber<Subscription>() {
                    @Override
                    public void onNext(Subscription subscription) {
                        subscription.unsubscribe();
                    }
                });
    }

    @Override
    public void setLoadMoreHandler(@Nullable Paginate controller) {
        loadMoreController = controller;
        // A newly set controller starts with no search in flight and load-more switched off.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        setLoadMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {
        // Does nothing until a full page has arrived and more pages remain.
        if (loadMoreEnabled) {
            performSearch(keyword, true);
        }
    }

    /**
     * 进行搜索，支持分页加载
     */
    private void performSearch(String keyword, final boolean loadMore) {
        searching = true;
        // A fresh search restarts at page 0, saves the keyword, trims history to ten entries and
        // records a tracking event carrying the keyword.
        if (!loadMore) {
            currentPage = 0;
            totalPages = 0;
            totalCount = 0;
            //保存历史
            ObservableUtil.justObservable(liteOrm.save(new UserSearchHistory(keyword)))
                    .compose(ApiTransformers.<Long>applyIoThread())
                    .subscribe(new SimpleSubscriber<Long>() {
                        @Override
                        public void onNext(Long integer) {
                            Log.d(TAG, "saveSearchHistory: " + integer);
                        }
                    });
            //只保留最近的10条历史
            loadHistory();
            Map<String,String> map = new HashMap<>();
            map.put("searchArg1", keyword);
            EventTracker.trackEvent(CircleSearchActivity.class.getSimpleName(),map);
        }
        searchSubscription = api.searchUser(keyword, currentPage, PAGE_SIZE, UserManager.getInstance().getUid())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new SimpleSubscriber<SearchUserResult>() {
                    @Override
                    public void onNext(SearchUserResult searchUserResult) {
                        // The totals are updated even when the response is unsuccessful or its
                        // user list is empty.
                        if (searchUserResult != null) {
                            totalCount = searchUserResult.getTotal();
                            totalPages = searchUserResult.getTotalPage();
                        }
                        if (searchUserResult != null && searchUserResult.isSuccess() && searchUserResult.getListUser() != null && searchUserResult.getListUser().size() > 0) {
                            currentPage++;
                            if (loadMore) {
                                view.appendSearchResults(searchUserResult.getListUser(), searchUserResult.getKeyword());
                            } else {
                                view.showSearchResults(searchUserResult.getListUser(), searchUserResult.getKeyword());
                            }
                            // More pages load only if pages remain and this page was full. With 45
                            // hits over 3 pages, pages 1 and 2 each return 20 and keep load-more
                            // on; page 3 returns 5, currentPage reaches 3 and load-more turns off.
                            setLoadMoreEnabled(totalPages > currentPage && searchUserResult.getListUser().size() == PAGE_SIZE);
                        } else {
                            setLoadMoreEnabled(false);
                            if (!loadMore) { //非加载更多情况下的完全刷新
                                view.clearSearchResults();
                            }
                        }
                        // The view is told to drop its own subscriptions on both success and
                        // error.
                        view.unsubscribeSubscriptions();
                        searching = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resetting searching here stops isLoading from reporting an active
                        // request.
                        searching = false;
                        setLoadMoreEnabled(false);
                        view.unsubscribeSubscriptions();
                    }
                });
        // Added to the composite so that onPageEnd cancels it along with the rest.
        subscriptions.add(searchSubscription);
    }

    private void loadHistory() {
        //查询历史搜索
        ObservableUtil.justObservable(liteOrm.query(new QueryBuilder<>(UserSearchHistory.class)
                .appendOrderDescBy("t")))
                .compose(ApiTransformers.<ArrayList<UserSearchHistory>>applyIoThread())
                .subscribe(new SimpleSubscriber<ArrayList<UserSearchHistory>>() {
                    @Override
                    public void onNext(ArrayList<UserSearchHistory> userSearchHistories) {
                        // Rows come newest-first by t, and every row from index HISTORY_LIMIT
                        // onward is deleted one by one; for example, 12 rows lose the last 2.
                        if (userSearchHistories.size() > HISTORY_LIMIT) {
                            for (int i = HISTORY_LIMIT; i < userSearchHistories.size(); i++) {
                                UserSearchHistory history = userSearchHistories.get(i);
                                liteOrm.delete(history);
                            }
                        }
                    }
                });

    }

    /**
     * Keeps the local flag and the Paginate controller in step; with no controller, only the flag
     * changes.
     */
    private void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
        if (loadMoreController != null) {
            loadMoreController.setHasMoreDataToLoad(enable);
        }
    }

    private void resetPaging() {
        // Puts the paging state back to "no search", which makes both isLoading and
        // hasLoadedAllItems return true.
        searching = false;
        totalCount = 0;
        totalPages = 0;
        currentPage = 0;
    }

    @Override
    public boolean isLoading() {
        // Reports loading both while a request is running and before any results exist.
        return totalCount == 0 //为0表示没有搜索，或者搜索没有结果
                || searching; //标识搜索中
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, totalPages 3 and currentPage 3 after three successful pages gives true.
        return totalCount == 0 //为0表示没有搜索，或者搜索没有结果
                || currentPage >= totalPages; //当前页大于总页数标识搜索结束
    }
}
