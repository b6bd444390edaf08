/*
 * Displays one monthly total row. bindDataAt copies data.mSum.month and data.mSum.sum into two
 * text views, so both data and its mSum must be non-null.
 */
package com.zensalio.drug.ui.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.api.model.ExchangeBeanRecordModel;
import com.zensalio.drug.R;

public class MonthItem extends BaseViewHolder<ExchangeBeanRecordModel.BeanRecodeMode> {
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.price)
    TextView mPrice;


    @Override
    public int getLayoutId() {
        return R.layout.bean_exchange_month_layout;
    }

    @Override
    public void bindDataAt(ExchangeBeanRecordModel.BeanRecodeMode data, int position) {
        mMonth.setText(data.mSum.month);
        mPrice.setText(data.mSum.sum);
    }
}
