/*
 * Generic ListView adapter whose items live in a public ArrayList. Every mutator that changes the
 * list calls notifyDataSetChanged, and insert, insertAll and clear notify even when nothing was
 * added. getView returns null here, leaving row views to subclasses.
 */
package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyBaseAdapter<T> extends BaseAdapter {
    public final ArrayList<T> items = new ArrayList<>();
    public final Context context;

    /**
     * The elements of the given list are copied into items, so later changes to that list do not
     * show. A null list leaves items empty, because replaceAll ignores null.
     */
    public MyBaseAdapter(Context ctx, ArrayList<T> items) {
        context = ctx;
        replaceAll(items);
    }

    public MyBaseAdapter(Context ctx) {
        this(ctx, null);
    }

    public void add(T item) {
        if (item != null) {
            items.add(item);
            /*
             * 通知容器整体更新
             */
            notifyDataSetChanged();
        }
    }

    /**
     * An index from 0 to size-1 inserts before that element, and index == size appends; any other
     * index is ignored. For size 3, index 3 appends and index 5 does nothing.
     */
    public void insert(int index, T item) {
        if ((item != null) && (index >= 0) && (index <= items.size() - 1)) {
            items.add(index, item);
        } else if ((item != null) && (index == items.size())) {
            items.add(item);
        }
        /*
             * 通知容器整体更新
             */
        notifyDataSetChanged();
    }

    /**
     * 移除指定位置的数据
     */
    public void removeAt(int index) {
        // The index must be non-negative; an index at or past size is ignored.
        if (items != null && index < items.size()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Behaves exactly like appendAll.
     */
    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same index rules as insert.
     */
    public void insertAll(int index, Collection<? extends T> datas) {
        if ((datas != null) && (index >= 0) && (index <= items.size() - 1)) {
            items.addAll(index, datas);
        } else if ((datas != null) && (index == items.size())) {
            items.addAll(datas);
        }
        /*
             * 通知容器整体更新
             */
        notifyDataSetChanged();
    }

    private void replaceAll(Collection<? extends T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void appendAll(Collection<? extends T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end yields null instead of throwing.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element that is equal by equals, and notifies even when no element
     * matched.
     */
    public void remove(T item) {
        if (items != null) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it do not notify the view.
     */
    public List<T> getItems() {
        return items;
    }

}
