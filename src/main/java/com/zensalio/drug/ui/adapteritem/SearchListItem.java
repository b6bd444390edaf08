/*
 * Row for an autocomplete suggestion that shows the bound string unchanged in one text view.
 */
package com.zensalio.drug.ui.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class SearchListItem extends BaseViewHolder<String> {

    @BindView(R.id.search_item_text)
    TextView mSearchItemText;

    @Override
    public int getLayoutId() {
        return R.layout.item_msearch_auto_complete;
    }


    @Override
    public void bindDataAt(String data, int pos) {
        mSearchItemText.setText(data);
    }
}
