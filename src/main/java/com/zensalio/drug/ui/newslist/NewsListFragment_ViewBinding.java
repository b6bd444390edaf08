/*
 * Binds and releases the four views of NewsListFragment's layout. The constructor finds each one
 * by id under the given root view and stores it straight into the fragment's fields, and unbind
 * sets those fields back to null. Other classes here read them afterwards; RefreshRunnable, for
 * one, checks mPtrLayout for null.
 */
package com.zensalio.drug.ui.newslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout mismatch
    // shows up at bind time.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrLayout'", PtrCustomLayout.class);
    target.mRefreshTips = Utils.findRequiredViewAsType(source, R.id.refresh_tips, "field 'mRefreshTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnStore = Utils.findRequiredViewAsType(source, R.id.btn_store, "field 'mBtnStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    // Clearing target before nulling the views makes any second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRefreshTips = null;
    target.mRecyclerView = null;
    target.mBtnStore = null;
  }
}
