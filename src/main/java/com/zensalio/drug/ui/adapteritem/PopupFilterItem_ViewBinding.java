/*
 * Looks up the filter text view and its container by id under the row view, and nulls both on
 * unbind.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class PopupFilterItem_ViewBinding implements Unbinder {
  private PopupFilterItem target;

  @UiThread
  public PopupFilterItem_ViewBinding(PopupFilterItem target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view is not of the requested
    // type.
    target.mFilterWordText = Utils.findRequiredViewAsType(source, R.id.filter_word_text, "field 'mFilterWordText'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupFilterItem target = this.target;
    // Only one unbind per instance; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterWordText = null;
    target.mContainer = null;
  }
}
