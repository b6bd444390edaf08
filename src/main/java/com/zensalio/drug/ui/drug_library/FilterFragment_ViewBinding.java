/*
 * Connects the two ListViews and the confirm Button of a FilterFragment to views found by id in
 * its layout, and clears them again on unbind.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'mMenuListView'", ListView.class);
    target.mContentListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mContentListView'", ListView.class);
    target.mBtConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind throws instead of passing silently; the target is dropped first and each
    // field is nulled, so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuListView = null;
    target.mContentListView = null;
    target.mBtConfirm = null;
  }
}
