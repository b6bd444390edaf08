/*
 * Ties one YDUserChangePhotoActivity to an ActionSheetDialog item listener, so that a tap in the
 * sheet reaches the activity's static pickFromCamera.
 */
package com.zensalio.drug.user.change;

import com.android.customviews.alert.ActionSheetDialog;

/**
 * Forwards each action-sheet item click to YDUserChangePhotoActivity.pickFromCamera, passing the
 * clicked position unchanged.
 */
final class PhotoSheetFirstListener implements ActionSheetDialog.OnItemClickListener {
  private final YDUserChangePhotoActivity activity;

  private PhotoSheetFirstListener(YDUserChangePhotoActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new listener on each call; the private constructor leaves this as the only way to
   * create one.
   */
  public static ActionSheetDialog.OnItemClickListener create(
      YDUserChangePhotoActivity activity) {
    return new PhotoSheetFirstListener(activity);
  }

  @Override public void onItemClick(int position) {
    YDUserChangePhotoActivity.pickFromCamera(activity, position);
  }
}
