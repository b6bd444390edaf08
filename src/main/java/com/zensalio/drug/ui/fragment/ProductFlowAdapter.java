/*
 * Turns each bean package into an inflated tag for a TagFlowLayout, showing the bean count and the
 * price, each followed by a unit string read from resources; the package list is handed to the
 * FlowAdapter base.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zensalio.api.model.Product;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.FlowLayout.FlowAdapter;
import com.zensalio.drug.widget.FlowLayout.TagFlowLayout;

import java.util.List;

/**
 * Bean packages as tags of a TagFlowLayout: each tag (the bean exchange's price item) shows the
 * package's bean count and its price.
 */
public class ProductFlowAdapter extends FlowAdapter<Product> {

    /**
     * Used only to read the two unit strings in getView.
     */
    private final Context context;
    private final LayoutInflater inflater;

    public ProductFlowAdapter(Context context, List<Product> products, LayoutInflater inflater) {
        super(products);
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public View getView(TagFlowLayout parent, int position, Product product) {
        // With attachToRoot false the inflated tag itself is returned, sized by the parent's
        // layout params, and the flow layout adds it.
        View tag = inflater.inflate(R.layout.prices_adapter_item, parent, false);
        ((TextView) tag.findViewById(R.id.tv_prices_item_number)).setText(product.beanSize + context.getString(R.string.seed_geshu));
        ((TextView) tag.findViewById(R.id.tv_prices_item_pay)).setText(product.price + context.getString(R.string.yuan));
        // Fields are joined by string concatenation, so a price of 6 shows "6" followed by the
        // yuan string.
        return tag;
    }
}
