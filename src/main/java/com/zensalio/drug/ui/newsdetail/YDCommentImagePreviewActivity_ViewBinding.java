/*
 * Binds the back, share, zoom and save views into the activity, and routes clicks on the save view
 * to a ViewBindingClickListener built from this binding and the activity. unbind nulls the four
 * fields, detaches that click listener and can run only once.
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

public class YDCommentImagePreviewActivity_ViewBinding implements Unbinder {
  private YDCommentImagePreviewActivity target;

  /**
   * Kept so that unbind can remove the click listener from the save view after the activity's
   * field is cleared.
   */
  private View imageSaveView;

  @UiThread
  public YDCommentImagePreviewActivity_ViewBinding(YDCommentImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDCommentImagePreviewActivity_ViewBinding(final YDCommentImagePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgNewsDetailBack = Utils.findRequiredViewAsType(source, R.id.img_news_detail_back, "field 'mImgNewsDetailBack'", ImageView.class);
    target.mImgNewsDetailShare = Utils.findRequiredViewAsType(source, R.id.img_news_detail_share, "field 'mImgNewsDetailShare'", ImageView.class);
    target.mZoomImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mZoomImage'", ZoomImageView.class);
    // The save view is found once and then cast, so one lookup serves both the mImageSave field
    // and the click listener. The description names both, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.image_save, "field 'mImageSave' and method 'onViewClicked'");
    target.mImageSave = Utils.castView(view, R.id.image_save, "field 'mImageSave'", ImageView.class);
    imageSaveView = view;
    view.setOnClickListener(new ViewBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    YDCommentImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNewsDetailBack = null;
    target.mImgNewsDetailShare = null;
    target.mZoomImage = null;
    target.mImageSave = null;

    imageSaveView.setOnClickListener(null);
    imageSaveView = null;
  }
}
