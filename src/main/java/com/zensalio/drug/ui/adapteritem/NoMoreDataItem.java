/*
 * End-of-list row that inflates item_article_no_more_data and ignores whatever data it is bound
 * with.
 */
package com.zensalio.drug.ui.adapteritem;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

/**
 * 没有更多的项
 */

public class NoMoreDataItem<T> extends BaseViewHolder<T> {
    @Override
    public int getLayoutId() {
        return R.layout.item_article_no_more_data;
    }

    @Override
    public void bindDataAt(T data, int pos) {

    }
}
