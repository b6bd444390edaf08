/*
 * Binds BeanExchangeRecordActivity's app_navbar into mAppBar and clears it on unbind.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class BeanExchangeRecordActivity_ViewBinding implements Unbinder {
  private BeanExchangeRecordActivity target;

  @UiThread
  public BeanExchangeRecordActivity_ViewBinding(BeanExchangeRecordActivity target) {
    // With no view given, the search starts from the activity window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanExchangeRecordActivity_ViewBinding(BeanExchangeRecordActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanExchangeRecordActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
  }
}
