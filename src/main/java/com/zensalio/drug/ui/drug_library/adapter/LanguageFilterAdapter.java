package com.zensalio.drug.ui.drug_library.adapter;

import android.support.annotation.NonNull;

import com.zensalio.drug.ui.adapteritem.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageFilterAdapter extends atTop.ItemAdapter<String> {
    private ArrayList<String> selected;

    public LanguageFilterAdapter(List<String> datas) {
        super(datas);
    }

    /**
     * Returns false while no selection has been set.
     */
    public boolean isSelected(String isoType) {
        return this.selected != null && this.selected.contains(isoType);
    }

    /**
     * The list is stored as given, not copied. Passing null clears the selection without a
     * refresh.
     */
    public void setSelected(ArrayList<String> selected) {
        this.selected = selected;
        if (selected != null && selected.size() >= 0) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public actionValue.ProfilePagerAdapter<String> createItem(int type) {
        return new LanguageItem(this);
    }
}
