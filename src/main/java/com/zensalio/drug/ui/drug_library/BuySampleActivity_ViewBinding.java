/*
 * Binds the activity's app bar view into its mAppBar field and clears that field on unbind. The
 * one-argument constructor searches the window's decor view. unbind() may run only once and throws
 * IllegalStateException on a second call.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class BuySampleActivity_ViewBinding implements Unbinder {
  private BuySampleActivity target;

  @UiThread
  public BuySampleActivity_ViewBinding(BuySampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySampleActivity_ViewBinding(BuySampleActivity target, View source) {
    this.target = target;

    // This throws if source holds no view with the app_navbar id.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
  }
}
