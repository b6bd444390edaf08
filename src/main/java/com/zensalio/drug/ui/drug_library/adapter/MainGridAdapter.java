package com.zensalio.drug.ui.drug_library.adapter;

import android.support.annotation.NonNull;

import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.adapteritem.MainGridViewItem;

import java.util.List;

/**
 * A grid of drugs. Every cell is a new MainGridViewItem, regardless of view type.
 */
public class MainGridAdapter extends atTop.ItemAdapter<DrugModel> {

    public MainGridAdapter(List<DrugModel> data) {
        super(data);
    }
    @NonNull
    @Override
    public actionValue.ProfilePagerAdapter<DrugModel> createItem(int type) {
        return new MainGridViewItem();
    }
}
