/*
 * A row that leads to the square. It carries no per-item data (ToSquareData is empty), and
 * bindDataAt is empty. A click anywhere on the row goes to SquareOpenSubscriber with this holder.
 * Unlike the search row, the subscription is not registered with an activity.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * @Description: 前往广场
 */
public class CircleToSquareItem extends BaseViewHolder<CircleToSquareItem.ToSquareData> {
    @BindView(R.id.to_square)
    TextView mToSquare;

    @Override
    public int getLayoutId() {
        return R.layout.circle_to_square_item_layout;
    }

    @Override
    public void bindDataAt(CircleToSquareItem.ToSquareData data, int position) {

    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Subscribed in bindView rather than in a bind method, so it does not depend on any item's
        // data.
        ViewClickObservables.clicks(view)
                .subscribe(new SquareOpenSubscriber(this));
    }

    public static class ToSquareData {
    }
}
