/*
 * Renders one filter word in a popup list and highlights the row whose position equals the
 * adapter's selected index.
 */
package com.zensalio.drug.ui.adapteritem;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.PopupFilterAdapter;

public class PopupFilterItem extends BaseViewHolder<String> {

    @BindView(R.id.filter_word_text)
    TextView mFilterWordText;

    @BindView(R.id.container)
    RelativeLayout mContainer;
    private PopupFilterAdapter adapter;

    public PopupFilterItem(PopupFilterAdapter filterAdapter) {
        this.adapter = filterAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_right_sort_item;
    }

    @Override
    public void bindDataAt(String data, int pos) {

        mFilterWordText.setText(data);
        // Read on each bind, so the highlight follows the adapter: with selected index 2, only the
        // row at position 2 gets the selected background and white text; an index matching no
        // position highlights nothing.
        int selectedIndex = adapter.getSelectedIndex();
        if (selectedIndex == pos) {
            mContainer.setBackgroundColor(mContainer.getResources().getColor(R.color.tabbar_text_selected_color));
            mFilterWordText.setTextColor(0xFFFFFFFF);
        } else {
            mContainer.setBackgroundColor(0xFFFFFFFF);
            mFilterWordText.setTextColor(0xFF000000);
        }
    }
}
