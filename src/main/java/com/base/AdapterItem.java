package com.base;

import android.view.View;

/**
 * One row of an ItemAdapter: its layout, the lookup of its views once, and the filling of them
 * with each item it shows.
 */
public interface AdapterItem<T> {

    int getLayoutId();

    void bindView(View itemView);

    void bindData(T t);

    void bindDataAt(T t, int position);
}
