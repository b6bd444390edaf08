/*
 * Binds AboutZensalioActivity's navigation bar field to the view with the app_navbar id, and
 * clears it on unbind.
 */
package com.zensalio.drug.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class AboutZensalioActivity_ViewBinding implements Unbinder {
  private AboutZensalioActivity target;

  @UiThread
  public AboutZensalioActivity_ViewBinding(AboutZensalioActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutZensalioActivity_ViewBinding(AboutZensalioActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutZensalioActivity target = this.target;
    // A repeated unbind throws, because the first call dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
