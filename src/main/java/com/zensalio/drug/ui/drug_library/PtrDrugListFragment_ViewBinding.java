/*
 * Binds the fragment's back-to-top button, pull-to-refresh frame and load-more container to its
 * fields, and clears them on unbind.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.zensalio.drug.R;

public class PtrDrugListFragment_ViewBinding implements Unbinder {
  private PtrDrugListFragment target;

  /**
   * The source is the fragment's root view; all three lookups are required, so a layout missing
   * any of these ids throws here.
   */
  @UiThread
  public PtrDrugListFragment_ViewBinding(PtrDrugListFragment target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ImageButton.class);
    target.mPtrCustomLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrCustomLayout'", PtrCustomLayout.class);
    target.mLoadMoreContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreContainer'", LoadMoreListViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PtrDrugListFragment target = this.target;
    // A second unbind throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; updateTopButton already checks mTop for
    // null.
    target.mTop = null;
    target.mPtrCustomLayout = null;
    target.mLoadMoreContainer = null;
  }
}
