/*
 * Fills a list of payment methods, one row per Payment, showing its title and an icon, and marks
 * one row as selected. The adapter keeps the selected row as an index. setSelectedPosition stores
 * it and redraws the list. getView then gives that row the selected background and the item's main
 * icon, and gives every other row the normal background and the default icon.
 */
package com.zensalio.drug.ui.bean_exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bean.Payment;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.MyBaseAdapter;

import java.util.ArrayList;

public class PaymentTermsAdapter extends MyBaseAdapter<Payment> {

    /**
     * Starts at 0, so the first item shows as selected until another index is set. An index
     * outside the list selects no row.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public PaymentTermsAdapter(Context context, ArrayList<Payment> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Rows are reused: a new row is inflated only when none is passed in. Its holder is kept
        // in the view's tag, so later calls skip the view lookups.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.method_of_payment_item,null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Title, background and icon are set on every call, so a reused row never keeps another
        // item's selected look.
        viewHolder.title.setText(items.get(position).getTitle());

        if(selectedPosition == position) {
            viewHolder.selector.setBackgroundResource(R.drawable.payment_item_select);
            viewHolder.image.setImageResource(items.get(position).getIcon());
        } else {
            viewHolder.selector.setBackgroundResource(R.drawable.payment_item_normal);
            viewHolder.image.setImageResource(items.get(position).getIconDefault());
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_payment_item)
        ImageView image;

        @BindView(R.id.tv_payment_item)
        TextView title;

        @BindView(R.id.img_iv_payment_item)
        ImageView selector;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
