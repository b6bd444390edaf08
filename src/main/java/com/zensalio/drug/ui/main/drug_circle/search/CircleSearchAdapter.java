/*
 * Feeds the search page's RecyclerView in two modes. Before a search it lists saved search history
 * and suggested users under title rows; after a search it lists result users, or one placeholder
 * row when there are none. The set and append methods replace or extend the backing lists and pick
 * the mode. getItemCount works out displayState from which lists are non-empty, and
 * getItemViewType and getItem read that state to map each position to a row type and a data
 * object. updateFollowState changes the follow flag on matching users in place and refreshes the
 * visible row.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.BaseViewHolder;
import com.bean.database.UserSearchHistory;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.adapteritem.NewsListEmptyItem;
import com.zensalio.drug.ui.adapteritem.RecommendTitleItem;
import com.zensalio.drug.ui.adapteritem.UserSearchTipItem;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.RecommendItem;
import com.zensalio.drug.ui.main.drug_circle.search.history.CircleSearchHistoryItem;
import com.zensalio.drug.ui.main.drug_circle.search.history.CircleSearchHistoryTitleItem;

import app.search.empty.SearchEmptyItem;
import com.base.AdapterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CircleSearchAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType. createItemFor maps each one to an AdapterItem, and
     * any other value, such as TYPE_DEFAULT, gets the default empty item.
     */
    public static final int TYPE_RECOMMEND_ITEM = 0x01;
    public static final int TYPE_DM_ITEM = 0x02;
    public static final int TYPE_HISTORY_TITLE = 0x03;
    public static final int TYPE_HISTORY_ITEM = 0x04;
    public static final int TYPE_RECOMMEND_TITLE = 0x05;
    public static final int TYPE_RECOMMEND_ITEM_ALT = 0x06;
    public static final int TYPE_FOOTER = 0x07;
    public static final int TYPE_DEFAULT = 0x08;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_HISTORY,
            MODE_SEARCH_RESULTS,
    })
    @interface Mode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            DISPLAY_HISTORY_ONLY,
            DISPLAY_RESULTS_ONLY,
            DISPLAY_HISTORY_AND_RESULTS,
            DISPLAY_EMPTY,
    })
    @interface HistoryDisplayMode {
    }

    /**
     * The mode picks which lists getItemCount, getItemViewType and getItem read. Only the set and
     * append methods change it.
     */
    private static final int MODE_HISTORY = 0;
    private static final int MODE_SEARCH_RESULTS = 1;

    /**
     * Layouts of history mode, chosen by which of histories and suggestions are empty.
     */
    private static final int DISPLAY_HISTORY_ONLY = 0;
    private static final int DISPLAY_RESULTS_ONLY = 1;
    private static final int DISPLAY_HISTORY_AND_RESULTS = 2;
    private static final int DISPLAY_EMPTY = 3;

    private int mode = MODE_HISTORY;
    /**
     * Written only by getSuggestionCount, so view type and item lookups use the layout from the
     * last getItemCount call in history mode.
     */
    private int displayState = DISPLAY_EMPTY;
    private final List<UserSearchHistory> histories = new ArrayList<>();
    private final List<AppRecommendJson.Data> searchResults = new ArrayList<>();
    private final List<AppRecommendJson.Data> suggestions = new ArrayList<>();

    private String keyword;
    private final CircleSearchFragment fragment;

    public CircleSearchAdapter(CircleSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Switches to history mode and copies the given entries; null leaves the history empty.
     */
    public void setHistories(@Nullable List<UserSearchHistory> histories) {
        mode = MODE_HISTORY;
        this.histories.clear();
        if (histories != null) {
            this.histories.addAll(histories);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the suggested users without changing mode, so they appear only while the adapter is
     * in history mode.
     */
    public void setSuggestions(@Nullable List<AppRecommendJson.Data> suggest) {
        suggestions.clear();
        if (suggest != null) {
            suggestions.addAll(suggest);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry that is null or equal to the given history, then stops. Its row is i
     * + 1 because row 0 is the title; for example, index 2 is row 3. When the last entry goes, the
     * layout state changes, so the whole list is refreshed instead.
     */
    public void removeHistory(UserSearchHistory history) {
        for (int i = 0; i < histories.size(); i++) {
            UserSearchHistory userSearchHistory = histories.get(i);
            if (userSearchHistory == null || userSearchHistory.equals(history)) {
                histories.remove(i);
                if (histories.size() > 0) {
                    notifyItemRemoved(i + 1);
                } else {
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Switches to result mode and replaces the results. Null leaves an empty list, which shows the
     * single placeholder row.
     */
    public void setSearchResults(@Nullable List<AppRecommendJson.Data> searchResults) {
        mode = MODE_SEARCH_RESULTS;
        this.searchResults.clear();
        if (searchResults != null) {
            this.searchResults.addAll(searchResults);
        }
        notifyDataSetChanged();
    }

    /**
     * extraResults is added with addAll, so it must not be null. With 10 results shown, appending
     * 5 notifies rows 10 to 14 as inserted.
     */
    public void appendSearchResults(List<AppRecommendJson.Data> extraResults) {
        boolean wasResultMode = mode == MODE_SEARCH_RESULTS;
        mode = MODE_SEARCH_RESULTS;
        int startPosition = searchResults.size();
        searchResults.addAll(extraResults);
        if (!wasResultMode || startPosition == 0) {
            // The layout or the placeholder row changed, so the whole list is refreshed.
            notifyDataSetChanged();
            return;
        }

        /**
         * item插入范围
         */
        notifyItemRangeInserted(startPosition, extraResults.size());
    }

    /**
     * Returns the data for a row, or null for title, footer and placeholder rows.
     */
    private Object getItem(int position) {
        Object item = null;
        switch (mode) {
            case MODE_HISTORY:
                item = getSuggestionItem(position);
                break;

            case MODE_SEARCH_RESULTS:
                item = getSearchResult(position);
                break;
        }
        return item;
    }

    /**
     * With no results the only row is the placeholder, so null is returned for it.
     */
    private AppRecommendJson.Data getSearchResult(int position) {
        return searchResults.isEmpty() ? null : searchResults.get(position);
    }

    /**
     * Row 0 is always a title (headerCount 1). In the combined layout the suggestion title sits at
     * histories.size() + 1 and suggestions start one row later, hence the offset of 2. With 2
     * histories and 3 suggestions, row 4 maps to suggestions.get(0) and row 6 to
     * suggestions.get(2).
     */
    private Object getSuggestionItem(int position) {
        Object item = null;
        int headerCount = 1;
        int displayHistorySize = histories.size();
        switch (displayState) {
            case DISPLAY_HISTORY_ONLY:
                if (position != 0) {
                    if (position != displayHistorySize + headerCount) {
                        item = histories.get(position - headerCount);
                    }
                }
                break;
            // Row suggestions.size() + 1 is the footer and has no data.
            case DISPLAY_RESULTS_ONLY:
                if (position != 0) {
                    if (position != (suggestions.size() + headerCount)) {
                        item = suggestions.get(position - headerCount);
                    }
                }
                break;
            case DISPLAY_HISTORY_AND_RESULTS:
                if (position != 0) {
                    if (position < displayHistorySize + headerCount) {
                        item = histories.get(position - headerCount);
                    } else if (position != (displayHistorySize + headerCount)) {
                        if (position < suggestions.size() + displayHistorySize + headerCount + 1) {
                            item = suggestions.get(position - displayHistorySize - 2);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return item;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        switch (mode) {
            case MODE_HISTORY:
                count = getSuggestionCount();
                break;

            case MODE_SEARCH_RESULTS:
                count = getSearchResultCount();
                break;
        }
        return count;
    }

    /**
     * Also records the layout in displayState as a side effect. Both lists empty: one footer row.
     * Both present: a title plus entries for each, so 2 histories and 3 suggestions give 7 rows.
     * History only: title and entries. Suggestions only: title, entries and a footer.
     */
    private int getSuggestionCount() {
        int count;
        int headerCount = 1;
        boolean isHistoryEmpty = histories.isEmpty();
        boolean isSuggestions = suggestions.isEmpty();
        if (isHistoryEmpty && isSuggestions) {
            displayState = DISPLAY_EMPTY;
            count = 1;
        } else if (!isHistoryEmpty && !isSuggestions) {
            displayState = DISPLAY_HISTORY_AND_RESULTS;
            count = histories.size() + headerCount + suggestions.size() + headerCount;
        } else if (!isHistoryEmpty) {
            displayState = DISPLAY_HISTORY_ONLY;
            count = histories.size() + headerCount;
        } else {
            displayState = DISPLAY_RESULTS_ONLY;
            count = suggestions.size() + headerCount + headerCount;
        }
        return count;
    }

    /**
     * An empty result list still takes one row, for the placeholder.
     */
    private int getSearchResultCount() {
        int count = getSearchResultSize();
        return count == 0 ? 1 : count;
    }

    /**
     * True only in result mode, so an empty list in history mode does not count.
     */
    public boolean isSearchResultsEmpty() {
        return mode == MODE_SEARCH_RESULTS && getSearchResultSize() == 0;
    }

    public int getSearchResultSize() {
        return searchResults.size();
    }

    /**
     * Both recommend types build the same RecommendItem(false).
     */
    private AdapterItem createItemFor(int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case TYPE_RECOMMEND_ITEM:
                baseViewHolder = new RecommendItem(false);
                break;
            case TYPE_RECOMMEND_ITEM_ALT:
                baseViewHolder = new RecommendItem(false);
                break;
            case TYPE_HISTORY_TITLE:
                baseViewHolder = new CircleSearchHistoryTitleItem();
                break;
            case TYPE_HISTORY_ITEM:
                baseViewHolder = new CircleSearchHistoryItem();
                break;
            case TYPE_RECOMMEND_TITLE:
                baseViewHolder = new RecommendTitleItem();
                break;
            case TYPE_DM_ITEM:
                baseViewHolder = new SearchEmptyItem();
                break;
            case TYPE_FOOTER:
                baseViewHolder = new UserSearchTipItem();
                break;
            default:
                baseViewHolder = new NewsListEmptyItem<>();
                break;
        }

        return baseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        switch (mode) {
            case MODE_HISTORY:
                viewType = getSuggestionViewType(position);
                break;
            case MODE_SEARCH_RESULTS:
                viewType = getSearchResultViewType(position);
                break;
        }
        return viewType;
    }

    /**
     * Every row is a result except the single placeholder when the list is empty.
     */
    private int getSearchResultViewType(int position) {
        if (searchResults.isEmpty()) {
            return TYPE_DM_ITEM;
        }
        return TYPE_RECOMMEND_ITEM;
    }

    /**
     * The title, entry and footer boundaries here must match the row offsets in getSuggestionItem
     * and the counts in getSuggestionCount, or rows would bind the wrong data.
     */
    private int getSuggestionViewType(int position) {
        int viewType = TYPE_DEFAULT;
        int displayHistorySize = histories.size();
        switch (displayState) {
            case DISPLAY_HISTORY_ONLY:
                if (position == 0) {
                    viewType = TYPE_HISTORY_TITLE;
                } else if (position < displayHistorySize + 1) {
                    viewType = TYPE_HISTORY_ITEM;
                } else {
                    viewType = TYPE_FOOTER;
                }
                break;
            case DISPLAY_RESULTS_ONLY:
                if (position == 0) {
                    viewType = TYPE_RECOMMEND_TITLE;
                } else if (position < suggestions.size() + 1) {
                    viewType = TYPE_RECOMMEND_ITEM_ALT;
                } else {
                    viewType = TYPE_FOOTER;
                }
                break;
            // With 2 histories and 3 suggestions: row 0 is the history title, rows 1–2 are
            // history, row 3 is the suggestion title, and rows 4–6 are suggestions.
            case DISPLAY_HISTORY_AND_RESULTS:
                if (position == 0) {
                    viewType = TYPE_HISTORY_TITLE;
                } else if (position < displayHistorySize + 1) {
                    viewType = TYPE_HISTORY_ITEM;
                } else if (position == displayHistorySize + 1) {
                    viewType = TYPE_RECOMMEND_TITLE;
                } else if (position < suggestions.size() + displayHistorySize + 2) {
                    viewType = TYPE_RECOMMEND_ITEM_ALT;
                } else {
                    viewType = TYPE_FOOTER;
                }
                break;
            // The single row of an empty history page is the footer.
            case DISPLAY_EMPTY:
                viewType = TYPE_FOOTER;
        }

        return viewType;
    }

    public boolean isSearchResultMode() {
        return mode == MODE_SEARCH_RESULTS;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent.getContext(), parent, createItemFor(viewType));
    }

    /**
     * item is null for titles, footers and placeholders. Both bind calls get the same object, and
     * the second also gets the position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holderItem = (ItemViewHolder) holder;
        Object item = getItem(position);
        holderItem.getItem().bindData(item);
        holderItem.getItem().bindDataAt(item, position);
    }

    /**
     * Sets the new follow flag on the first result and the first suggestion whose member id
     * matches the user. Both lists are updated whatever the mode, so the state is right when the
     * other mode is shown, but only rows in the current mode are notified.
     */
    public void updateFollowState(CircleUserBean bean, boolean isFollow) {
        //在搜索结果列表中查找
        int size = searchResults.size();
        if (!searchResults.isEmpty()) {
            for (int i = 0; i < size; i++) {
                AppRecommendJson.Data data = searchResults.get(i);
                String itemUserId = data.getMember_id();
                String userId = bean.getUserId();
                if (TextUtils.equals(itemUserId, userId)) {
                    data.ismainfollow = isFollow;//改变状态
                    // Result rows have no header, so index i is also the row.
                    if (mode == MODE_SEARCH_RESULTS) {
                        notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
//在推荐用户列表中查找
        int size2 = suggestions.size();
        if (!suggestions.isEmpty()) {
            for (int i = 0; i < size2; i++) {
                AppRecommendJson.Data data = suggestions.get(i);
                String itemUserId = data.getMember_id();
                String userId = bean.getUserId();
                if (TextUtils.equals(itemUserId, userId)) {
                    data.ismainfollow = isFollow;//改变状态
                    // In the suggestions-only layout a suggestion follows one title. In the
                    // combined layout it follows the history title, the history rows and the
                    // suggestion title, so 2 histories and index 0 give row 4. Other layouts show
                    // no suggestion rows.
                    if (mode == MODE_HISTORY) {
                        if (displayState == DISPLAY_RESULTS_ONLY) {
                            notifyItemChanged(i + 1);
                        } else if (displayState == DISPLAY_HISTORY_AND_RESULTS) {
                            notifyItemChanged(histories.size() + i + 2);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Inflates the AdapterItem's own layout and passes the inflated view to the item once, at
     * creation. The same item then serves every bind of this holder.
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
