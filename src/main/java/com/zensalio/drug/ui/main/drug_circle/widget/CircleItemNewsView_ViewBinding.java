/*
 * Binds the header, bottom and link children of CircleItemNewsView by id and expected type, and
 * nulls them on unbind; a second unbind throws.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleItemNewsView_ViewBinding implements Unbinder {
  private CircleItemNewsView target;

  @UiThread
  public CircleItemNewsView_ViewBinding(CircleItemNewsView target) {
    // Uses the item itself as the lookup root, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public CircleItemNewsView_ViewBinding(CircleItemNewsView target, View source) {
    this.target = target;

    // Each missing or mistyped child fails at bind time with an error naming the quoted field.
    target.mAdapterHeaderView = Utils.findRequiredViewAsType(source, R.id.adapter_header_view, "field 'mAdapterHeaderView'", AdapterItemHeaderView.class);
    target.mAdapterBottomView = Utils.findRequiredViewAsType(source, R.id.adapter_bottom_view, "field 'mAdapterBottomView'", AdapterItemBottomView.class);
    target.mLinkView = Utils.findRequiredViewAsType(source, R.id.link_view, "field 'mLinkView'", ForwardNewsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleItemNewsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a repeat call.
    this.target = null;

    target.mAdapterHeaderView = null;
    target.mAdapterBottomView = null;
    target.mLinkView = null;
  }
}
