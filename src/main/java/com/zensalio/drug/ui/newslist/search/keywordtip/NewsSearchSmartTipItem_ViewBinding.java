/*
 * Fills NewsSearchSmartTipItem's divider and content fields from views found by id in the given
 * root, and sets both back to null on unbind.
 */
package com.zensalio.drug.ui.newslist.search.keywordtip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsSearchSmartTipItem_ViewBinding implements Unbinder {
  private NewsSearchSmartTipItem target;

  @UiThread
  public NewsSearchSmartTipItem_ViewBinding(NewsSearchSmartTipItem target, View source) {
    this.target = target;

    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchSmartTipItem target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
    target.mContent = null;
  }
}
