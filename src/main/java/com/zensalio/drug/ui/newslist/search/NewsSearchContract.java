/*
 * Defines the two sides of the news search screen. The presenter loads, clears and deletes
 * history, runs searches and opens a chosen result. The view renders histories, results,
 * smart-search tips and the end of a load-more. The view receives its presenter through accept,
 * inherited from ValueConsumer.
 */
package com.zensalio.drug.ui.newslist.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.base.PaginationCallback;
import com.base.ValueConsumer;
import com.bean.database.NewsSearchHistory;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.api.model.NewsSmartSearchModel;

import com.paginate.Paginate;

import java.util.List;

/**
 * Presenter owns data loading and navigation; View2 only renders. Presenter is also the load-more
 * callback, which is how Paginate reaches it.
 */
interface NewsSearchContract {
    interface Presenter extends PaginationCallback,Paginate.Callbacks {

        /**
         * 删除历史
         */
        void deleteHistory(NewsSearchHistory newsSearchHistory);


        void loadHistory();

        void clearHistory();

        void clearSearch();

        /**
         * search takes only the query, whereas searchWithType also passes the type id that history
         * entries and smart-search tips carry.
         */
        void search(String query);

        /**
         * 根据type进行资讯搜索
         */
        void searchWithType(String query, String typeId);

        /**
         * 打开收藏
         */
        void openBookMark(NewsListModel.BookMarkInformation result);


        /**
         * May be null; the fragment passes the helper it builds over its results list.
         */
        void setLoadMoreHelper(@Nullable Paginate loadMoreHelper);
    }

    interface View2 extends ValueConsumer<Presenter> {
        @Nullable
        FragmentActivity getActivity();

        void showSmartSearch(@Nullable NewsSmartSearchModel searchModel);

        void showHistories(@Nullable List<NewsSearchHistory> histories);

        void showResults(@NonNull List<NewsListModel.BookMarkInformation> result, String keyword, String subKeyword);

        void removeHistory(@NonNull NewsSearchHistory history);

        void unsubscribeSubscriptions();

        void showEmptyResults();

        void appendResults(List<NewsListModel.BookMarkInformation> results, String keyword, String subKeyword);

        void stopLoadMore();
    }
}
