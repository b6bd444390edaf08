package com.zensalio.drug.user.change;

import android.view.View;

/**
 * Routes clicks to ImageActivity.completeCameraCrop with the clicked view and holds a strong reference to
 * the activity.
 */
final class ImageActivityClickListener implements View.OnClickListener {
  private final ImageActivity activity;

  private ImageActivityClickListener(ImageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageActivity activity) {
    return new ImageActivityClickListener(activity);
  }

  @Override public void onClick(View view) {
    ImageActivity.completeCameraCrop(activity, view);
  }
}
