package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards every click to the comment preview activity's finishOnBackClick with the clicked view.
 */
final class CommentImagePreviewClickListener implements View.OnClickListener {
  private final YDCommentImagePreviewActivity activity;

  private CommentImagePreviewClickListener(YDCommentImagePreviewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(YDCommentImagePreviewActivity activity) {
    return new CommentImagePreviewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    YDCommentImagePreviewActivity.finishOnBackClick(activity, view);
  }
}
