/*
 * Looks up the header, bottom and two-item content children of CircleItemDoubleView by id and
 * type, and nulls them on unbind, which may run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleItemDoubleView_ViewBinding implements Unbinder {
  private CircleItemDoubleView target;

  @UiThread
  public CircleItemDoubleView_ViewBinding(CircleItemDoubleView target) {
    // Searches the item's own tree, so the layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public CircleItemDoubleView_ViewBinding(CircleItemDoubleView target, View source) {
    this.target = target;

    // A missing or mistyped child fails here with an error that names the quoted field.
    target.mAdapterHeaderView = Utils.findRequiredViewAsType(source, R.id.adapter_header_view, "field 'mAdapterHeaderView'", AdapterItemHeaderView.class);
    target.mAdapterBottomView = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_view, "field 'mAdapterBottomView'", AdapterItemBottomView.class);
    target.mAdapterDoubleItemView = Utils.findRequiredViewAsType(source, R.id.adapter_double_item_view, "field 'mAdapterDoubleItemView'", AdapterDoubleItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleItemDoubleView target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdapterHeaderView = null;
    target.mAdapterBottomView = null;
    target.mAdapterDoubleItemView = null;
  }
}
