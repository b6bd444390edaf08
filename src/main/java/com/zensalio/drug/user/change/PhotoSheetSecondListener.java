/*
 * Ties one YDUserChangePhotoActivity to an ActionSheetDialog item listener, so that a tap in the
 * sheet reaches the activity's static pickFromAlbum.
 */
package com.zensalio.drug.user.change;

import com.android.customviews.alert.ActionSheetDialog;

/**
 * Forwards each action-sheet item click to YDUserChangePhotoActivity.pickFromAlbum, passing the
 * clicked position unchanged.
 */
final class PhotoSheetSecondListener implements ActionSheetDialog.OnItemClickListener {
  private final YDUserChangePhotoActivity activity;

  private PhotoSheetSecondListener(YDUserChangePhotoActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new listener on each call; the private constructor leaves this as the only way to
   * create one.
   */
  public static ActionSheetDialog.OnItemClickListener create(
      YDUserChangePhotoActivity activity) {
    return new PhotoSheetSecondListener(activity);
  }

  @Override public void onItemClick(int position) {
    YDUserChangePhotoActivity.pickFromAlbum(activity, position);
  }
}
