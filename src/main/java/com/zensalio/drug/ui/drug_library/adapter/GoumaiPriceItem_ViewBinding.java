/*
 * Binds GoumaiPriceItem's three TextView fields to the id_guige, id_chundu and id_price views of a
 * row. It nulls them on unbind and refuses a second unbind.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class GoumaiPriceItem_ViewBinding implements Unbinder {
  private GoumaiPriceItem target;

  @UiThread
  public GoumaiPriceItem_ViewBinding(GoumaiPriceItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not a TextView, so a layout
    // lacking any of the three fails here rather than at bind time.
    target.mIdGuige = Utils.findRequiredViewAsType(source, R.id.id_guige, "field 'mIdGuige'", TextView.class);
    target.mIdChundu = Utils.findRequiredViewAsType(source, R.id.id_chundu, "field 'mIdChundu'", TextView.class);
    target.mIdPrice = Utils.findRequiredViewAsType(source, R.id.id_price, "field 'mIdPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoumaiPriceItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.mIdGuige = null;
    target.mIdChundu = null;
    target.mIdPrice = null;
  }
}
