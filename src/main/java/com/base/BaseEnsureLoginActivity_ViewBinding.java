/*
 * Binds BaseEnsureLoginActivity's app bar field to the R.id.app_navbar view and clears it again on
 * unbind.
 */
package com.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class BaseEnsureLoginActivity_ViewBinding implements Unbinder {
  private BaseEnsureLoginActivity target;

  @UiThread
  public BaseEnsureLoginActivity_ViewBinding(BaseEnsureLoginActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseEnsureLoginActivity_ViewBinding(BaseEnsureLoginActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AppBar.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEnsureLoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
  }
}
