package com.zensalio.drug.ui.drug_library;

import android.support.annotation.NonNull;

import com.bean.database.SearchHistory;
import com.zensalio.drug.ui.adapteritem.SearchHistoryItem;

class SearchHistoryItemFactory extends ag.b_2<SearchHistory> {

    final YDDrugSearchActivity activity;

    SearchHistoryItemFactory(final YDDrugSearchActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Ignores the type argument, so every call creates a fresh SearchHistoryItem.
     */
    @NonNull
    @Override
    public ah.a_2<SearchHistory> c(final int type) {
        return new SearchHistoryItem();
    }
}
