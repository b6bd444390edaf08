/*
 * Adds nothing to GridView: the constructors only pass their arguments on, so columns, spacing and
 * adapter are set as on any GridView.
 */
package com.zensalio.drug.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 书架等处以网格排列条目的列表，列数由调用方设置
 */
public class ListGrid extends GridView {

    public ListGrid(Context context) {
        super(context);
    }

    public ListGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
