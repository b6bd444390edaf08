package com.zensalio.drug.ui.main.discover_tab.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The entries of one CategoryView: the view of each entry comes from createView, and a change
 * reaches the CategoryView through the registered observer.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    private final List<T> data;

    public ItemAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(parent, position, getItem(position));
    }

    public abstract View createView(ViewGroup parent, int position, T item);
}
