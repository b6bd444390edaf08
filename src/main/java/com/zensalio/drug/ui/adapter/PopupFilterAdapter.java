/*
 * Adapter over a list of filter option strings that tracks one selected index, defaulting to the
 * first option. Every PopupFilterItem receives the adapter itself.
 */
package com.zensalio.drug.ui.adapter;

import android.support.annotation.NonNull;

import com.base.AdapterItem;
import com.base.list.ItemAdapter;

import com.zensalio.drug.ui.adapteritem.PopupFilterItem;

import java.util.List;

public class PopupFilterAdapter extends ItemAdapter<String> {
    private int selectedIndex = 0;

    public PopupFilterAdapter(List<String> list) {
        refresh(list);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Not range-checked; changing it redraws every row.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterItem<String> createItem(int i) {

        return new PopupFilterItem(this);

    }
}
