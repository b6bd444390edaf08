/*
 * Binds YDImageSelectActivity's single mAppNavbar field to the view with id app_navbar, throwing
 * an exception if that view is missing or is not an AppBar. unbind clears the field and the
 * target, and a repeated unbind throws.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDImageSelectActivity_ViewBinding implements Unbinder {
  private YDImageSelectActivity target;

  @UiThread
  public YDImageSelectActivity_ViewBinding(YDImageSelectActivity target) {
    // The decor view is the search root for this lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDImageSelectActivity_ViewBinding(YDImageSelectActivity target, View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDImageSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
  }
}
