/*
 * Shows one stored search history entry as a single text line, using its searchName.
 */
package com.zensalio.drug.ui.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.bean.database.SearchHistory;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class SearchHistoryItem extends BaseViewHolder<SearchHistory> {

    @BindView(R.id.search_item_text)
    TextView mSearchItemText;

    @Override
    public int getLayoutId() {
        return R.layout.item_msearch_history_list;
    }


    @Override
    public void bindDataAt(SearchHistory data, int pos) {
        // data must be non-null; only searchName is read.
        mSearchItemText.setText(data.searchName);
    }
}
