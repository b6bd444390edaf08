/*
 * Fills the holder's mImage from the R.id.image view under the given item view, and nulls it on
 * unbind.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.ZoomImageView;
import com.zensalio.drug.R;

public class NewsPreItem_ViewBinding implements Unbinder {
  private NewsPreItem target;

  @UiThread
  public NewsPreItem_ViewBinding(NewsPreItem target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPreItem target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
