/*
 * Binds the toolbar_left TextView found under a given source view into the target's mToolbarLeft
 * field, and clears that field again on unbind.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsDetailTitleItem_ViewBinding implements Unbinder {
  private NewsDetailTitleItem target;

  @UiThread
  public NewsDetailTitleItem_ViewBinding(NewsDetailTitleItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, and names the field
    // in the message.
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mToolbarLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailTitleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLeft = null;
  }
}
