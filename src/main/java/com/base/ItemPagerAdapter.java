package com.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list of items, one page per item, each page made by the AdapterItem that
 * createItem gives for the item's type (the pager counterpart of ItemAdapter).
 */
public abstract class ItemPagerAdapter<T> extends PagerAdapter {

    protected List<T> items;

    /** A null list shows no pages. */
    public ItemPagerAdapter(@Nullable List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    @NonNull
    public abstract AdapterItem<T> createItem(int type);

    /** The view type of the item; 0 unless a subclass tells types apart. */
    public int getItemType(T item) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T data = items.get(position);
        AdapterItem<T> item = createItem(getItemType(data));
        View view = LayoutInflater.from(container.getContext()).inflate(item.getLayoutId(), container, false);
        item.bindView(view);
        item.bindData(data);
        item.bindDataAt(data, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
