/*
 * List adapter for filter rows built as ListFilterItem, holding two separate kinds of selection.
 * isSelected checks membership in the list given to setItems. isSelectedIndex compares against a
 * single selected position, which starts at 0.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.zensalio.drug.ui.adapteritem.ListFilterItem;

import java.util.List;

public class ListFilterAdapter extends ItemAdapter<String> {
    private int selectedIndex = 0;
    private List<String> items;

    public ListFilterAdapter() {
        super();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Notifies whenever the new list is non-null; a null list is stored without a refresh.
        if (items != null && getCount() >= 0) {
            notifyDataSetChanged();
        }
    }

    public void setSelectedIndex(int selected) {
        this.selectedIndex = selected;
        // A negative index is stored without notifying, so visible rows are not rebound.
        if (this.selectedIndex >= 0) {
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(String data) {
        return this.items != null && this.items.contains(data);
    }

    public boolean isSelectedIndex(int index) {
        return this.selectedIndex == index;
    }

    @NonNull
    @Override
    public AdapterItem<String> createItem(int type) {
        return new ListFilterItem(this);
    }
}
