/*
 * Butter Knife binding for ForwardListFragment. The constructor fills the target's recycler view
 * and refresh layout fields by id, failing fast on a missing or mistyped view. unbind empties them
 * exactly once.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class ForwardListFragment_ViewBinding implements Unbinder {
  private ForwardListFragment target;

  @UiThread
  public ForwardListFragment_ViewBinding(ForwardListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPtrLayout'", PtrCustomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so calling unbind again throws instead
    // of clearing twice.
    ForwardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
