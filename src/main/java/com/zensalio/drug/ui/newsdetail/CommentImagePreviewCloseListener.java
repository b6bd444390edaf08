package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards every click to the comment preview activity's finishWithDeleteResult with the clicked view.
 */
final class CommentImagePreviewCloseListener implements View.OnClickListener {
  private final YDCommentImagePreviewActivity activity;

  private CommentImagePreviewCloseListener(YDCommentImagePreviewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(YDCommentImagePreviewActivity activity) {
    return new CommentImagePreviewCloseListener(activity);
  }

  @Override
  public void onClick(View view) {
    YDCommentImagePreviewActivity.finishWithDeleteResult(activity, view);
  }
}
