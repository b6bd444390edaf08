/*
 * Looks up three views by id in the activity's decor view, or in a given root, and assigns them to
 * the activity's annotated fields. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind nulls the same fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class DataUrlActivity_ViewBinding implements Unbinder {
  private DataUrlActivity target;

  @UiThread
  public DataUrlActivity_ViewBinding(DataUrlActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataUrlActivity_ViewBinding(DataUrlActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mWebContainer = null;
    target.mEmptyView = null;
  }
}
