package com.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row made by the AdapterItem that
 * createItem gives for the item's type.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    protected List<T> items = new ArrayList<>();

    @NonNull
    public abstract AdapterItem<T> createItem(int type);

    /** The view type of the item; 0 unless a subclass tells types apart. */
    public int getItemType(T item) {
        return 0;
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getItems() {
        return items;
    }

    /** Shows the given items in place of the current ones; null shows none. */
    public void setItems(List<T> newItems) {
        items = newItems == null ? new ArrayList<T>() : newItems;
        notifyDataSetChanged();
    }

    /** The item shown at the position; a subclass may place rows of its own among the items. */
    public T getItem(int position) {
        return items.get(position);
    }

    public void addAll(@NonNull List<T> newItems) {
        addItems(newItems);
    }

    public void addItems(List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void insertItem(@NonNull T item) {
        addItem(item);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /** Removes the first item equal to the given one, if any. */
    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getItem(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItem<T> item = createItem(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutId(), parent, false);
        item.bindView(view);
        return new ItemHolder(view, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemHolder holder, int position) {
        AdapterItem<T> item = (AdapterItem<T>) holder.item;
        T data = getItem(position);
        item.bindData(data);
        item.bindDataAt(data, position);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final AdapterItem<?> item;

        ItemHolder(View itemView, AdapterItem<?> item) {
            super(itemView);
            this.item = item;
        }

        /** The row item that binds this holder's view. */
        public AdapterItem<?> getData() {
            return item;
        }
    }
}
