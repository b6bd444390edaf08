/*
 * Binds ExpandMoreItem's one text field from a source view by id. The lookup is required, and
 * unbind clears the field and may run only once.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class ExpandMoreItem_ViewBinding implements Unbinder {
  private ExpandMoreItem target;

  @UiThread
  public ExpandMoreItem_ViewBinding(ExpandMoreItem target, View source) {
    this.target = target;

    target.mLoadMoreHot = Utils.findRequiredViewAsType(source, R.id.load_more_hot, "field 'mLoadMoreHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandMoreItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind fail at the null check.
    this.target = null;

    target.mLoadMoreHot = null;
  }
}
