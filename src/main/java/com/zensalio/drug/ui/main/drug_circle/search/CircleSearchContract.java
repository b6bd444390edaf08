/*
 * Defines the two sides of the circle search screen. The view shows history, suggestions and
 * results and can remove one history row. The presenter runs searches, clears and deletes history,
 * loads suggestions and handles paging.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.base.PaginationCallback;
import com.base.ValueConsumer;
import com.bean.database.UserSearchHistory;
import com.zensalio.api.model.AppRecommendJson;

import com.paginate.Paginate;

import java.util.List;

/**
 * V层和P层接口
 */

interface CircleSearchContract {
    /**
     * The view gets its presenter through accept(), inherited from ValueConsumer.
     */
    interface CircleSearchView extends ValueConsumer<CircleSearchPresenter> {
        void showHistory(@Nullable List<UserSearchHistory> histories);

        void showSearchResults(@
                NonNull List<AppRecommendJson.Data> results, String keyword);

        void showSuggestions(List<AppRecommendJson.Data> results);

        void clearSearchResults();

        void removeHistory(@NonNull UserSearchHistory userSearchHistory);

        @Nullable
        FragmentActivity getActivity();

        void appendSearchResults(List<AppRecommendJson.Data> result, String keyword);

        /**
         * CircleSearchFragment implements this by ending its pull-to-refresh.
         */
        void unsubscribeSubscriptions();
    }

    /**
     * Also serves as the callback for Paginate when the list needs another page.
     */
    interface CircleSearchPresenter extends PaginationCallback, Paginate.Callbacks {
        void search(String query);

        void clearHistory();

        void deleteHistory(UserSearchHistory history);

        /**
         * Null is accepted. The fragment calls this with each helper it builds.
         */
        void setLoadMoreHandler(@Nullable Paginate helper);

        void loadSuggestions();

        /**
         * The fragment calls this whenever the search box is emptied.
         */
        void cancelSearch();
    }
}
