/*
 * Backs the search list in one of two modes. History mode shows a title row followed by the stored
 * histories, or a single no-history row when there are none. Result mode shows news results, or
 * one empty-result row. setHistories and setResults switch the mode and replace their list, while
 * appendResults adds results in place. The view type at a position picks which AdapterItem is
 * created, and binding fetches the same position's object in the current mode and hands it to that
 * item.
 */
package com.zensalio.drug.ui.newslist.search;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.BaseViewHolder;
import com.bean.database.NewsSearchHistory;
import com.orhanobut.logger.LoggerFacade;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.ui.adapteritem.NewsListEmptyItem;
import com.zensalio.drug.ui.adapteritem.NewsListItem;
import com.zensalio.drug.ui.adapteritem.NewsListMultiplePicItem;
import com.zensalio.drug.ui.adapteritem.NewsListNoPicItem;
import com.zensalio.drug.ui.newslist.search.history.NewsSearchHistoryItem;
import com.zensalio.drug.ui.newslist.search.history.NewsSearchHistoryTitleItem;
import com.zensalio.drug.ui.newslist.search.history.NoHistoryItem;

import com.base.AdapterItem;

import newssearch.NewsSearchEmptyItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NewsSearchAdapter extends RecyclerView.Adapter {

    /**
     * Types 1 to 3 equal the imgType values that getResultViewType returns unchanged as view
     * types, so these numbers must stay aligned with that field.
     */
    public static final int TYPE_NO_PIC = 0x01;
    public static final int TYPE_SINGLE_PIC = 0x02;
    public static final int TYPE_MULTI_PIC = 0x03;
    public static final int TYPE_PLACEHOLDER = 0x04;
    public static final int TYPE_EMPTY = 0x05;
    public static final int TYPE_HISTORY_EMPTY = 0x06;
    public static final int TYPE_HISTORY_TITLE = 0x07;
    public static final int TYPE_HISTORY_ITEM = 0x08;
    private static final int MODE_HISTORY = 0x00;
    private static final int MODE_RESULT = 0x01;
    private final NewsSearchFragment fragment;
    @NewsSearchAdapter.Mode
    private int mode = MODE_HISTORY;
    private final List<NewsSearchHistory> histories = new ArrayList<>();
    private final List<NewsListModel.BookMarkInformation> results = new ArrayList<>();
    /**
     * Keyword and sub-keyword are written onto each result as reparam and qfie when it is fetched
     * for binding.
     */
    private String keyword;
    private String subKeyword;

    public NewsSearchAdapter(NewsSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void setHistories(@Nullable List<NewsSearchHistory> histories) {
        mode = MODE_HISTORY;
        this.histories.clear();
        if (histories != null) {
            this.histories.addAll(histories);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry that is null or equal to the given history. The adapter position is
     * the list index plus one: removing index 2 of three notifies position 3. Once the list is
     * empty, the whole set is refreshed, because the title row turns into the no-history row.
     */
    public void removeHistory(NewsSearchHistory history) {
        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i) == null || histories.get(i).equals(history)) {
                histories.remove(i);
                int curSize = histories.size();
                // position 0 is the history title
                if(curSize > 0){
                    notifyItemRemoved(i+1);
                }else{
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    public void setResults(@Nullable List<NewsListModel.BookMarkInformation> results) {
        mode = MODE_RESULT;
        this.results.clear();
        if (results != null) {
            this.results.addAll(results);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing results and notifies only the new range, starting at the old size: 10
     * existing plus 5 new notifies positions 10 to 14.
     */
    public void appendResults(List<NewsListModel.BookMarkInformation> results) {
        mode = MODE_RESULT;
        int position = this.results.size();
        this.results.addAll(results);
        notifyItemRangeInserted(position, results.size());
    }

    private Object getItem(int index) {
        Object item = null;
        switch (mode) {
            case MODE_HISTORY:
                item = getHistory(index);
                break;
            case MODE_RESULT:
                item = getResult(index);
                break;
        }

        return item;
    }

    /**
     * Returns null when there are no results, which is what the single empty row binds to.
     * Otherwise it stamps the current keyword and sub-keyword onto the stored object before
     * returning it, so every bind overwrites those fields.
     */
    private NewsListModel.BookMarkInformation getResult(int index) {
        NewsListModel.BookMarkInformation result;
        if (results.isEmpty()) {
            result = null;
        } else {
            result = results.get(index);
            result.reparam = keyword;
            result.qfie = subKeyword;
        }

        return result;
    }

    /**
     * Position 0 is the title row and maps to null, and position n maps to histories[n-1]. With an
     * empty list every position yields null, matching the lone no-history row.
     */
    private NewsSearchHistory getHistory(int index) {
        NewsSearchHistory history;
        if (histories.isEmpty() || index == 0) {
            history = null;
        } else {
            history = histories.get(index - 1);
            LoggerFacade.debug("returnHistory: " + history.toString());
        }

        return history;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        switch (mode) {
            case MODE_HISTORY:
                count = getHistoryItemCount();
                break;
            case MODE_RESULT:
                count = getResultItemCount();
                break;
        }

        return count;
    }

    /**
     * The extra row is the title, or the no-history row when the list is empty, so the count is
     * never zero.
     */
    private int getHistoryItemCount() {
        return histories.size() + 1;
    }

    /**
     * Never zero: an empty result list still yields one row for the empty-result item.
     */
    private int getResultItemCount() {
        return getResultSize() == 0 ? 1 : getResultSize();
    }

    public boolean isResultEmpty() {
        return mode == MODE_RESULT && getResultSize() == 0;
    }

    public int getResultSize() {
        return results.size();
    }

    /**
     * Maps a view type to a fresh AdapterItem; unknown types fall back to the placeholder item.
     */
    private AdapterItem createItem(int type) {
        BaseViewHolder item = null;
        switch (type) {
            case TYPE_NO_PIC:
                item = new NewsListNoPicItem(fragment, true);
                break;
            case TYPE_SINGLE_PIC:
                item = new NewsListItem(fragment, true);
                break;
            case TYPE_MULTI_PIC:
                item = new NewsListMultiplePicItem(fragment, true);
                break;
            case TYPE_PLACEHOLDER:
                item = new NewsListEmptyItem<>();
                break;
            case TYPE_EMPTY:
                item = new NewsSearchEmptyItem();
                break;
            case TYPE_HISTORY_EMPTY:
                item = new NoHistoryItem();
                break;
            case TYPE_HISTORY_TITLE:
                item = new NewsSearchHistoryTitleItem();
                break;
            case TYPE_HISTORY_ITEM:
                item = new NewsSearchHistoryItem();
                break;
            default:
                item = new NewsListEmptyItem<>();
        }

        return item;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (mode) {
            case MODE_HISTORY:
                viewType = getHistoryViewType(position);
                break;
            case MODE_RESULT:
                viewType = getResultViewType(position);
                break;
            default:
                viewType = super.getItemViewType(position);
                break;
        }

        return viewType;
    }

    /**
     * An imgType of 1, 2 or 3 becomes the view type directly (no picture, single picture, multiple
     * pictures). A null entry, null information or any other imgType gets the placeholder row.
     */
    private int getResultViewType(int position) {
        int viewType;
        if (results.isEmpty()) {
            viewType = TYPE_EMPTY;
        } else {
            NewsListModel.BookMarkInformation result = results.get(position);
            if (result != null && result.information != null 
                    && result.information.imgType >= 1 && result.information.imgType <= 3) {
                viewType = result.information.imgType;
            } else {
                viewType = TYPE_PLACEHOLDER;
            }
        }

        return viewType;
    }

    /**
     * An empty history gives the no-history type for its single row; otherwise position 0 is the
     * title and every later position is a history item.
     */
    private int getHistoryViewType(int position) {
        return histories.isEmpty() ? TYPE_HISTORY_EMPTY : position == 0 ? TYPE_HISTORY_TITLE : TYPE_HISTORY_ITEM;
    }

    public boolean isBookMarkMode() {
        return mode == MODE_RESULT;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSubKeyword(String subKeyword) {
        this.subKeyword = subKeyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder owns its own AdapterItem, created for the view type and inflated from that
        // item's layout.
        return new ItemViewHolder(parent.getContext(), parent, createItem(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        // The same object goes to both bind calls, the second also getting the position; in
        // history mode position 0 binds null.
        Object item = getItem(position);
        vh.getItem().bindData(item);
        vh.getItem().bindDataAt(item, position);
    }

    @IntDef(value = {MODE_HISTORY, MODE_RESULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Keeps the AdapterItem beside the holder so onBindViewHolder can reach it; the item receives
     * the inflated view once, at construction.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        protected AdapterItem item;

        protected ItemViewHolder(Context context, ViewGroup parent, AdapterItem item) {

            super(LayoutInflater.from(context).inflate(item.getLayoutId(), parent, false));
            this.item = item;
            this.item.bindView(itemView);
        }

        public AdapterItem getItem() {
            return item;
        }
    }
}
