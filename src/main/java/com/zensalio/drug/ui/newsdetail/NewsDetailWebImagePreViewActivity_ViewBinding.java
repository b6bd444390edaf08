/*
 * Looks up the back ImageView and the ZoomImageView of the single-image preview and stores them in
 * the activity's fields. unbind nulls those fields and marks this binding as spent.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.ZoomImageView;
import com.zensalio.drug.R;

public class NewsDetailWebImagePreViewActivity_ViewBinding implements Unbinder {
  private NewsDetailWebImagePreViewActivity target;

  @UiThread
  public NewsDetailWebImagePreViewActivity_ViewBinding(NewsDetailWebImagePreViewActivity target) {
    // With only the activity given, the lookups search its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailWebImagePreViewActivity_ViewBinding(NewsDetailWebImagePreViewActivity target,
      View source) {
    this.target = target;

    target.mImgNewsDetailBack = Utils.findRequiredViewAsType(source, R.id.img_news_detail_back, "field 'mImgNewsDetailBack'", ImageView.class);
    target.mZoomImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mZoomImage'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailWebImagePreViewActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNewsDetailBack = null;
    target.mZoomImage = null;
  }
}
