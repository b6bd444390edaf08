/*
 * Adapter of plain strings for the search screen that is filled with the given list at
 * construction and renders each entry with a new SearchListItem.
 */
package com.zensalio.drug.ui.drug_library;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.zensalio.drug.ui.adapteritem.SearchListItem;

import java.util.List;

class SearchListAdapter extends ItemAdapter<String> {

    final YDDrugSearchActivity activity;

    SearchListAdapter(final YDDrugSearchActivity activity, final List datas)
    {
        // refresh runs before activity is assigned, so anything it triggers cannot yet see this
        // adapter's activity.
        refresh(datas);
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterItem<String> createItem(final int type) {
        return new SearchListItem();
    }
}
