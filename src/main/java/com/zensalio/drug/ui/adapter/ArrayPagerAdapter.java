package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager over a fixed array: one page per item. Subclasses build each page in instantiateItem,
 * add it to the container and return it; destroyItem takes it off again.
 */
public abstract class ArrayPagerAdapter<T> extends PagerAdapter {

    public final Context context;
    public final T[] items;

    public ArrayPagerAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public abstract Object instantiateItem(ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
