/*
 * Butterknife binding for the list fragment. The constructor finds the title bar, recycler view
 * and refresh layout in the inflated layout and assigns them to the fragment's fields. unbind sets
 * those fields back to null.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class FollowingListFragment_ViewBinding implements Unbinder {
  private FollowingListFragment target;

  @UiThread
  public FollowingListFragment_ViewBinding(FollowingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppBar'", AppBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPtrLayout'", PtrCustomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
  }
}
