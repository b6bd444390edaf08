/*
 * ButterKnife binding for ToTopCacheListFragment. The constructor looks up four required views in
 * the inflated layout, casts them into the fragment's fields and sends the top button's clicks to
 * ToTopClickListener. unbind sets those fields to null and removes the click listener. A missing
 * view or a view of the wrong type makes ButterKnife's Utils throw during construction.
 */
package com.zensalio.drug.ui.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.refresh.loadmore.LoadMoreListViewContainer;
import com.zensalio.drug.R;

public class ToTopCacheListFragment_ViewBinding implements Unbinder {
  private ToTopCacheListFragment target;

  /**
   * Keeps the top button so unbind can remove its click listener even after the target's mTop
   * field has been set to null.
   */
  private View view2131689541;

  @UiThread
  public ToTopCacheListFragment_ViewBinding(final ToTopCacheListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top, "field 'mTop' and method 'scrollToTop'");
    target.mTop = Utils.castView(view, R.id.top, "field 'mTop'", ImageButton.class);
    view2131689541 = view;
    view.setOnClickListener(new ToTopClickListener(this,target));
    target.mPtrCustomLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrCustomLayout'", PtrCustomLayout.class);
    target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToTopCacheListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mPtrCustomLayout = null;
    target.mLoadMoreListViewContainer = null;
    target.mEmptyView = null;

    view2131689541.setOnClickListener(null);
    view2131689541 = null;
  }
}
