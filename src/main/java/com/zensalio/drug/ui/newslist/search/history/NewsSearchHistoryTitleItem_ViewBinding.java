/*
 * Looks up the header's delete icon by id in the given root and nulls the field on unbind. The
 * Butter Knife lookup fails if the view is missing or is not an ImageView.
 */
package com.zensalio.drug.ui.newslist.search.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsSearchHistoryTitleItem_ViewBinding implements Unbinder {
  private NewsSearchHistoryTitleItem target;

  @UiThread
  public NewsSearchHistoryTitleItem_ViewBinding(NewsSearchHistoryTitleItem target, View source) {
    this.target = target;

    target.mIcDelete = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'mIcDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchHistoryTitleItem target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcDelete = null;
  }
}
