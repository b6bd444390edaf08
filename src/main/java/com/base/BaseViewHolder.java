/*
 * Base view holder for AdapterItem. bindView stores the row's root view and binds
 * ButterKnife-annotated fields against it. Subclasses supply the layout id and bindDataAt, while
 * bindData does nothing by default.
 */
package com.base;

import android.view.View;

import butterknife.ButterKnife;
import com.base.AdapterItem;

/**
 * adapter的ViewHolder基类
 */
public abstract class BaseViewHolder<T> implements AdapterItem<T> {
    public View itemView;
    @Override
    public void bindView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void bindData(T t) {
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void bindDataAt(T t, int position);
}
