/*
 * Placeholder row that only inflates item_news_list_empty; it accepts any data type and shows none
 * of it.
 */
package com.zensalio.drug.ui.adapteritem;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

/**
 * 空的占位item
 */

public class NewsListEmptyItem<T> extends BaseViewHolder<T> {
    @Override
    public int getLayoutId() {
        return R.layout.item_news_list_empty;
    }

    @Override
    public void bindDataAt(T data, int pos) {

    }
}
