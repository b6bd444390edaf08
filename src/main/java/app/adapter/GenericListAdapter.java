/*
 * Base list adapter keeping its rows in a protected ArrayList: getCount and getItem read that
 * list, getItemId returns the position itself, and the mutators ignore null or empty input and
 * call notifyDataSetChanged after a change, except insert.
 */
package app.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Generic Adapter class
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items = new ArrayList<>();

    /**
     * 允许清空数据，然后重新添加
     *
     * @param items items
     */
    public void replaceAll(ArrayList<T> items) {
        // Clearing and notifying first means a null or empty replacement still leaves the list
        // empty and redrawn, since addAll then does nothing.
        this.items.clear();
        notifyDataSetChanged();
        addAll(items);
    }

    /**
     * 添加数据，如果不为空，并且有数据，则添加
     *
     * @param items 会被添加的数据
     */
    public void addAll(ArrayList<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other mutators this does not notify, so the caller must call
     * notifyDataSetChanged; a position outside 0..size throws IndexOutOfBoundsException.
     */
    public void insert(int position, T item) {
        if (item != null) {
            items.add(position, item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void add(T item) {
        if (item != null){
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public void remove(T item){
        if (!items.isEmpty()){
            items.remove(item);
            notifyDataSetChanged();
        }

    }

    public void removeAt(int position){
        if (!items.isEmpty()){
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取索引位置
     * @param item T
     * @return -1 if not exist.
     */
    public int indexOf(T item){
        if (!items.isEmpty()){
            return items.indexOf(item);
        }else {
            return -1;
        }
    }

    @Override public T getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }
}
