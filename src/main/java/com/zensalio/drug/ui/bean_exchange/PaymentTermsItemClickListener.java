/*
 * Click listener for the payment-method list that records the tapped method on
 * YDBeanExchangeFragment. It writes the tapped position into paymentIndex, highlights that row
 * through the adapter, and stores the matching Payment so a later pay request knows which method
 * was chosen.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.view.View;
import android.widget.AdapterView;

import com.bean.Payment;
import com.zensalio.drug.ui.bean_exchange.adapter.PaymentTermsAdapter;

import java.util.ArrayList;

final class PaymentTermsItemClickListener implements AdapterView.OnItemClickListener {
    private final YDBeanExchangeFragment fragment;
    private final PaymentTermsAdapter adapter;
    /**
     * Raw list whose elements are cast to Payment; it must have the same order as the adapter's
     * rows so a row position maps to the right element.
     */
    private final ArrayList list;

    private PaymentTermsItemClickListener(YDBeanExchangeFragment fragment, PaymentTermsAdapter adapter, ArrayList list) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.list = list;
    }

    public static AdapterView.OnItemClickListener create(YDBeanExchangeFragment fragment, PaymentTermsAdapter adapter, ArrayList list) {
        return new PaymentTermsItemClickListener(fragment, adapter, list);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.paymentIndex = i;
        adapter.setSelectedPosition(i);
        // Reads the index stored just above, so row i always yields list element i.
        fragment.payment = (Payment) list.get(fragment.paymentIndex);
    }
}
