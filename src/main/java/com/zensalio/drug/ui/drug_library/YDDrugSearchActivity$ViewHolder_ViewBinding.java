/*
 * Binds and clears the single text view of one YDDrugSearchActivity.ViewHolder, so the grid
 * adapter can reuse that row view through its tag.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class YDDrugSearchActivity$ViewHolder_ViewBinding implements Unbinder {
  private YDDrugSearchActivity.ViewHolder holder;

  @UiThread
  public YDDrugSearchActivity$ViewHolder_ViewBinding(YDDrugSearchActivity.ViewHolder holder, View source) {
    this.holder = holder;

    holder.te_reci_item_in_gridview = Utils.findRequiredViewAsType(source, R.id.te_reci_item_in_gridview, "field 'te_reci_item_in_gridview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDDrugSearchActivity.ViewHolder holder = this.holder;
    // A second unbind call throws, because the first one sets the holder reference to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.te_reci_item_in_gridview = null;
  }
}
