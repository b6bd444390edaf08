/*
 * List adapter of language codes whose rows, built as LanguageItem, ask isSelected whether their
 * code is in the selected list. setSelected swaps that list and refreshes the rows whenever the
 * new list is non-null. A null list marks nothing as selected and does not refresh.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import com.base.list.ItemAdapter;
import com.base.AdapterItem;

import android.support.annotation.NonNull;

import com.zensalio.drug.ui.adapteritem.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageFilterAdapter extends ItemAdapter<String> {
    private ArrayList<String> selected;

    public LanguageFilterAdapter(List<String> datas) {
        refresh(datas);
    }

    public boolean isSelected(String isoType) {
        return this.selected != null && this.selected.contains(isoType);
    }

    public void setSelected(ArrayList<String> selected) {
        this.selected = selected;
        if (selected != null && selected.size() >= 0) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AdapterItem<String> createItem(int type) {
        return new LanguageItem(this);
    }
}
