/*
 * Fills a list of Product price options. Each row shows the bean count with a unit suffix and the
 * price in whole yuan. The adapter keeps a selected index set through setSelectedPosition, which
 * redraws the list. getView gives the row at that index the selected background and price color,
 * and all other rows the normal ones. Rows are reused through the holder kept in each view's tag.
 */
package com.zensalio.drug.ui.bean_exchange.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.LocaleUtil;
import com.zensalio.api.model.Product;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.MyBaseAdapter;

import java.util.ArrayList;

public class PricesAdapter extends MyBaseAdapter<Product> {
    /**
     * Defaults to 0, so the first price row starts out selected.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public PricesAdapter(Context context, ArrayList<Product> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.prices_adapter_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // content is the bean count followed by the seed_geshu string; for example, beanSize 300
        // gives "300" plus that suffix.
        String content = items.get(position).beanSize+context.getResources().getString(R.string.seed_geshu);

        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan gray = new ForegroundColorSpan(Color.parseColor("#aaaaaa"));
        // grey out the unit suffix; an unset locale is treated as Chinese
        String localeCode = LocaleUtil.getSavedLocaleCode(context);
        // Only trailing characters are greyed: the last 5 for "en", the last 2 for "cn" or when no
        // code is saved, and none for any other locale. For example, an English content of length
        // 8 greys indices 3 to 8. The span ends at the text's end, with the start inclusive.
        if (!TextUtils.isEmpty(localeCode) && !"cn".equalsIgnoreCase(localeCode)) {
            if ("en".equalsIgnoreCase(localeCode)) {
                spannableString.setSpan(gray, content.length() - 5, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString.setSpan(gray, content.length() - 2, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        viewHolder.itemNumber.setText(spannableString);

        String pay = items.get(position).price;
        // Everything from the first dot on is cut, not rounded: "12.50" shows "12" and "9.99"
        // shows "9", each followed by the yuan string. A price without a dot is shown whole.
        if (pay.contains(".")) {
            int index = pay.indexOf(".");
            viewHolder.itemPay.setText(pay.substring(0, index)+context.getString(R.string.yuan));
        } else {
            viewHolder.itemPay.setText(pay+context.getString(R.string.yuan));
        }

        // Both background and text color are set in each branch, so reused rows drop any earlier
        // selected style.
        if(position == selectedPosition) {
            viewHolder.adapterItem.setBackgroundResource(R.drawable.prices_adapter_item_bg_select);
            viewHolder.itemPay.setTextColor(context.getResources().getColor(R.color.prices_adapter_text_bg_select));
        } else {
            viewHolder.adapterItem.setBackgroundResource(R.drawable.prices_adapter_item_bg_normal);
            viewHolder.itemPay.setTextColor(context.getResources().getColor(R.color.ksw_md_solid_checked_disable));
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ll_prices_adapter_item)
        LinearLayout adapterItem;

        @BindView(R.id.tv_prices_item_number)
        TextView itemNumber;

        @BindView(R.id.tv_prices_item_pay)
        TextView itemPay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
