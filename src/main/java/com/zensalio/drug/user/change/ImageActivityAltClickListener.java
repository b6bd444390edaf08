package com.zensalio.drug.user.change;

import android.view.View;

/**
 * Routes clicks to ImageActivity.completeSelection with the clicked view and holds a strong reference to
 * the activity.
 */
final class ImageActivityAltClickListener implements View.OnClickListener {
  private final ImageActivity activity;

  private ImageActivityAltClickListener(ImageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageActivity activity) {
    return new ImageActivityAltClickListener(activity);
  }

  @Override public void onClick(View view) {
    ImageActivity.completeSelection(activity, view);
  }
}
