/*
 * Finds the month and price text views in a MonthItem row and stores them in the holder. unbind
 * nulls them and the held holder, and throws IllegalStateException on a second call.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class MonthItem_ViewBinding implements Unbinder {
  @UiThread
  public MonthItem_ViewBinding(MonthItem target, View source) {
    this.target = target;
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthItem target = this.target;
    // A null target means this binder was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonth = null;
    target.mPrice = null;
  }

  private MonthItem target;
}
