/*
 * Binds a PaymentTermsAdapter.ViewHolder's image, title and selector to the payment-item row's
 * views by id, and clears them on unbind. Each lookup throws an exception naming the field if the
 * view is missing or of the wrong type. A second unbind throws because target is set to null by
 * the first.
 */
package com.zensalio.drug.ui.bean_exchange.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class PaymentTermsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentTermsAdapter.ViewHolder target;

  @UiThread
  public PaymentTermsAdapter$ViewHolder_ViewBinding(PaymentTermsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source must be the inflated item row; the ids are looked up only within it.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_payment_item, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_payment_item, "field 'title'", TextView.class);
    target.selector = Utils.findRequiredViewAsType(source, R.id.img_iv_payment_item, "field 'selector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTermsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.selector = null;
  }
}
