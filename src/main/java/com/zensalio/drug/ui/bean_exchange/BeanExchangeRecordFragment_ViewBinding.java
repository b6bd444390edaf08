/*
 * Binds BeanExchangeRecordFragment's pull-to-refresh frame and load-more container from the
 * fragment's inflated view. Both lookups throw if the view is missing or has the wrong type.
 * unbind nulls both fields and throws on a second call. There is only a view-taking constructor,
 * because a fragment has no window to search.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.zensalio.drug.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BeanExchangeRecordFragment_ViewBinding implements Unbinder {
  private BeanExchangeRecordFragment target;

  @UiThread
  public BeanExchangeRecordFragment_ViewBinding(BeanExchangeRecordFragment target, View source) {
    this.target = target;

    // unbind later sets these fields to null, which is why updateLoadState and resetLoadMore check
    // them before use.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mListViewContainer'", LoadMoreListViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanExchangeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above before touching any
    // field.
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mListViewContainer = null;
  }
}
