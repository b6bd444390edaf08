/*
 * Binds the three required child views of a CircleItemSingleView (header, single item and bottom
 * view) to its fields, and clears them again. The constructor looks up each view by id in the
 * source view and fails if one is missing or has the wrong type. unbind nulls the same fields and
 * works only once.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleItemSingleView_ViewBinding implements Unbinder {
  private CircleItemSingleView target;

  @UiThread
  public CircleItemSingleView_ViewBinding(CircleItemSingleView target) {
    // The target is also the view tree that is searched, so its children must already be inflated.
    this(target, target);
  }

  @UiThread
  public CircleItemSingleView_ViewBinding(CircleItemSingleView target, View source) {
    this.target = target;

    target.mAdapterHeaderView = Utils.findRequiredViewAsType(source, R.id.adapter_header_view, "field 'mAdapterHeaderView'", AdapterItemHeaderView.class);
    target.mAdapterSingleItemView = Utils.findRequiredViewAsType(source, R.id.adapter_single_item_view, "field 'mAdapterSingleItemView'", AdapterSingleItemView.class);
    target.mAdapterBottomView = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_view, "field 'mAdapterBottomView'", AdapterItemBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleItemSingleView target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdapterHeaderView = null;
    target.mAdapterSingleItemView = null;
    target.mAdapterBottomView = null;
  }
}
