package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the book exchange record: each row, inflated from the layout given, shows an exchange's
 * time, book name and bean count (tv_time, tv_title, tv_count).
 */
public class BookExchangeRecordAdapter extends MyBaseAdapter<OrderModel> {

    private final int resource;

    public BookExchangeRecordAdapter(Context context, int resource, List<OrderModel> orders) {
        super(context, new ArrayList<>(orders));
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, resource, null);
        }
        OrderModel order = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(order.time);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(order.name);
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(order.count);
        return convertView;
    }
}
