/*
 * Fills NewsSearchHistoryItem's text, delete icon and divider fields from views found by id in the
 * given root, and clears them on unbind. A required lookup fails when the id is missing or the
 * view has the wrong type, and its message names the quoted field.
 */
package com.zensalio.drug.ui.newslist.search.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsSearchHistoryItem_ViewBinding implements Unbinder {
  private NewsSearchHistoryItem target;

  @UiThread
  public NewsSearchHistoryItem_ViewBinding(NewsSearchHistoryItem target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchHistoryItem target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvDelete = null;
    target.mLine = null;
  }
}
