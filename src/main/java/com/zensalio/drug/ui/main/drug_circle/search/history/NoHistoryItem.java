/*
 * Static row that inflates a fixed layout and ignores any data passed to it.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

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
