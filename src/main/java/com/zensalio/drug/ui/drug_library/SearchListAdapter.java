package com.zensalio.drug.ui.drug_library;

import android.support.annotation.NonNull;

import com.zensalio.drug.ui.adapteritem.SearchListItem;

import java.util.List;

class SearchListAdapter extends ag.b_2<String> {

    final YDDrugSearchActivity activity;

    SearchListAdapter(final YDDrugSearchActivity activity, final List datas)
    {
        super(datas);
        this.activity = activity;
    }

    /**
     * Every view type gets a new SearchListItem. datas goes to the superclass as given.
     */
    @NonNull
    @Override
    public ah.a_2<String> c(final int type) {
        return new SearchListItem();
    }
}
