/*
 * Adapter for SearchHistory rows that builds a new SearchHistoryItem for every item view it is
 * asked for.
 */
package com.zensalio.drug.ui.drug_library;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.bean.database.SearchHistory;
import com.zensalio.drug.ui.adapteritem.SearchHistoryItem;

class SearchHistoryItemFactory extends ItemAdapter<SearchHistory> {

    final YDDrugSearchActivity activity;

    SearchHistoryItemFactory(final YDDrugSearchActivity activity)
    {
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterItem<SearchHistory> createItem(final int type) {
        // The type argument is ignored, so every row uses the same item class whatever view type
        // is requested.
        return new SearchHistoryItem();
    }
}
