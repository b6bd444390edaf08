/*
 * Binds a PricesAdapter.ViewHolder's row layout, count text and price text to the price-item views
 * by id, and clears them on unbind. A missing or wrongly typed view makes the lookup throw, naming
 * the field. Calling unbind twice throws because target is set to null the first time.
 */
package com.zensalio.drug.ui.bean_exchange.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class PricesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PricesAdapter.ViewHolder target;

  @UiThread
  public PricesAdapter$ViewHolder_ViewBinding(PricesAdapter.ViewHolder target, View source) {
    this.target = target;

    // source must be the inflated price row; the ids are looked up only within it.
    target.adapterItem = Utils.findRequiredViewAsType(source, R.id.ll_prices_adapter_item, "field 'adapterItem'", LinearLayout.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.tv_prices_item_number, "field 'itemNumber'", TextView.class);
    target.itemPay = Utils.findRequiredViewAsType(source, R.id.tv_prices_item_pay, "field 'itemPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterItem = null;
    target.itemNumber = null;
    target.itemPay = null;
  }
}
