/*
 * Binds YDFolderActivity's recycler and navigation bar fields to views found by id under a source
 * view. unbind clears both fields and the stored target.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDFolderActivity_ViewBinding implements Unbinder {
  private YDFolderActivity target;

  @UiThread
  public YDFolderActivity_ViewBinding(YDFolderActivity target) {
    // The search starts at the window's decor view, so both ids may be anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDFolderActivity_ViewBinding(YDFolderActivity target, View source) {
    this.target = target;

    target.mFolderRecycler = Utils.findRequiredViewAsType(source, R.id.folder_recycler, "field 'mFolderRecycler'", RecyclerView.class);
    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDFolderActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFolderRecycler = null;
    target.mAppNavbar = null;
  }
}
