/*
 * Adapts View.OnClickListener to the static ImageActivity.handleClick, passing the captured
 * activity and the clicked view; instances come only from create.
 */
package com.zensalio.drug.user.change;

import android.view.View;

final class ChangePhotoClickListener implements View.OnClickListener {

  private final ImageActivity activity;

  private ChangePhotoClickListener(ImageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageActivity activity) {
    return new ChangePhotoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ImageActivity.handleClick(activity, view);
  }
}
