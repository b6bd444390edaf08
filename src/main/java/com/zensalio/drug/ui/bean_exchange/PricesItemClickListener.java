/*
 * Click listener for the price grid: it stores the tapped position as the fragment's priceIndex,
 * highlights that cell through the adapter, and rewrites the pay button text with showPrice for
 * the new product.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.view.View;
import android.widget.AdapterView;

import com.zensalio.drug.ui.bean_exchange.adapter.PricesAdapter;

final class PricesItemClickListener implements AdapterView.OnItemClickListener {
    private final YDBeanExchangeFragment fragment;
    private final PricesAdapter adapter;

    private PricesItemClickListener(YDBeanExchangeFragment fragment, PricesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(YDBeanExchangeFragment fragment, PricesAdapter adapter) {
        return new PricesItemClickListener(fragment, adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // priceIndex is written first so the fragment's state already matches the highlighted cell
        // when the button text changes.
        fragment.priceIndex = i;
        adapter.setSelectedPosition(i);
        fragment.showPrice(i);
    }
}
