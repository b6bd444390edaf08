/*
 * Links a NewsListSearchItem to its row. The constructor finds its single TextView by id, and
 * unbind nulls that field once.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsListSearchItem_ViewBinding implements Unbinder {
  private NewsListSearchItem target;

  @UiThread
  public NewsListSearchItem_ViewBinding(NewsListSearchItem target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListSearchItem target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
