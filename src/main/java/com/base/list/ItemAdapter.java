package com.base.list;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.base.AdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items, each row made by the AdapterItem that createItem gives
 * for the item's type (the list counterpart of com.base.ItemAdapter).
 */
public abstract class ItemAdapter<T> extends BaseAdapter {

    private List<T> data = new ArrayList<>();

    @NonNull
    public abstract AdapterItem<T> createItem(int type);

    /** The view type of the item; 0 unless a subclass tells types apart (and counts them). */
    public int getItemType(T item) {
        return 0;
    }

    public List<T> getData() {
        return data;
    }

    /** Shows the given items in place of the current ones; null shows none. */
    public void refresh(List<T> items) {
        data = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void append(List<T> items) {
        if (items != null && !items.isEmpty()) {
            data.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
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
    public int getItemViewType(int position) {
        return getItemType(data.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = data.get(position);
        AdapterItem<T> row;
        View view = convertView;
        if (view == null) {
            row = createItem(getItemType(item));
            view = LayoutInflater.from(parent.getContext()).inflate(row.getLayoutId(), parent, false);
            row.bindView(view);
            view.setTag(row);
        } else {
            row = (AdapterItem<T>) view.getTag();
        }
        row.bindData(item);
        row.bindDataAt(item, position);
        return view;
    }
}
