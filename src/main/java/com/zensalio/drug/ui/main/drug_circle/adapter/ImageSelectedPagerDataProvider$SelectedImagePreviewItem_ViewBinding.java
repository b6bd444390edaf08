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

public class ImageSelectedPagerDataProvider$SelectedImagePreviewItem_ViewBinding implements Unbinder {
  private ImageSelectedPagerDataProvider.SelectedImagePreviewItem target;

  @UiThread
  public ImageSelectedPagerDataProvider$SelectedImagePreviewItem_ViewBinding(
      ImageSelectedPagerDataProvider.SelectedImagePreviewItem target, View source) {
    this.target = target;

    target.mImage =
        Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectedPagerDataProvider.SelectedImagePreviewItem target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
