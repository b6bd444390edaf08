/*
 * Placeholder row that only supplies its layout; it has no views to bind and ignores any data or
 * position.
 */
package com.zensalio.drug.ui.newslist.search.history;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class NoHistoryItem extends BaseViewHolder {
    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_no_history;
    }

    @Override
    public void bindDataAt(Object data, int position) {

    }
}
