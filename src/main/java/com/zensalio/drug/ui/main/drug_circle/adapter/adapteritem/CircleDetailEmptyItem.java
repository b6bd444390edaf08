/*
 * Shows one fixed message row: the text passed to the constructor is written into the title view
 * on every bind, whatever data or position the row gets.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

/**
 * @Description: 圈子详情-》空提示
 */
public class CircleDetailEmptyItem<T> extends BaseViewHolder<T> {
    private final String text;
    @BindView(R.id.title)
    TextView mTitle;

    public CircleDetailEmptyItem(String text) {
        this.text = text;
    }


    @Override
    public int getLayoutId() {
        return R.layout.circle_detail_empty_view_layout;
    }

    @Override
    public void bindDataAt(T data, int position) {
        // The data and position arguments are ignored, so every row built from one instance shows
        // the same text.
        mTitle.setText(text);
    }
}
