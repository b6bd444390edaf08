/*
 * Finds the activity's nav bar, web container and empty view by id and assigns them, then sets
 * those fields to null on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set when it runs. unbind clears target first, so a second
 * call throws.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.CommonNavBarView;
import com.zensalio.drug.R;

public class YouzanActivity_ViewBinding implements Unbinder {
  private YouzanActivity target;

  @UiThread
  public YouzanActivity_ViewBinding(YouzanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouzanActivity_ViewBinding(YouzanActivity target, View source) {
    this.target = target;

    target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", CommonNavBarView.class);
    target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YouzanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNavbar = null;
    target.mWebContainer = null;
    target.mEmptyView = null;
  }
}
