/*
 * Grid adapter for drug models: the list passed in is loaded through refresh, and every row,
 * whatever its view type, is drawn by a new MainGridViewItem.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.adapteritem.MainGridViewItem;

import java.util.List;

public class MainGridAdapter extends ItemAdapter<DrugModel> {

    public MainGridAdapter(List<DrugModel> data) {
        refresh(data);
    }
    @NonNull
    @Override
    public AdapterItem<DrugModel> createItem(int type) {
        return new MainGridViewItem();
    }
}
