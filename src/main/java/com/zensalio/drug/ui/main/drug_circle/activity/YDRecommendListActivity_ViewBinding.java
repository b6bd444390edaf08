/*
 * Binds YDRecommendListActivity's navigation bar, recycler view and pull-to-refresh layout to
 * their ids under a source view. unbind clears all three fields and the stored target.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDRecommendListActivity_ViewBinding implements Unbinder {
  private YDRecommendListActivity target;

  @UiThread
  public YDRecommendListActivity_ViewBinding(YDRecommendListActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDRecommendListActivity_ViewBinding(YDRecommendListActivity target, View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout is found by load_more_list_view_ptr_frame, so the layout must have a
    // PtrCustomLayout with that id.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrLayout'", PtrCustomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDRecommendListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
