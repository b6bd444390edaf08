/*
 * Binds the holder's mImage field to the ZoomImageView with id image under the root view and nulls
 * it on unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.ZoomImageView;
import com.zensalio.drug.R;

public class PreviewImagePagerDataProvider$PostedImagePreviewItem_ViewBinding implements Unbinder {
  private PreviewImagePagerDataProvider.PostedImagePreviewItem target;

  @UiThread
  public PreviewImagePagerDataProvider$PostedImagePreviewItem_ViewBinding(PreviewImagePagerDataProvider.PostedImagePreviewItem target,
      View source) {
    this.target = target;

    target.mImage =
        Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImagePagerDataProvider.PostedImagePreviewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind twice throws, because the first call clears target.
    this.target = null;

    target.mImage = null;
  }
}
