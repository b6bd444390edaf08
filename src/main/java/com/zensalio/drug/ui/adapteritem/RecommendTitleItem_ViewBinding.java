/*
 * Sets the more text view on the holder from the row by id and clears it on unbind, which may be
 * done only once.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class RecommendTitleItem_ViewBinding implements Unbinder {
  private RecommendTitleItem target;

  @UiThread
  public RecommendTitleItem_ViewBinding(RecommendTitleItem target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a TextView.
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTitleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
  }
}
