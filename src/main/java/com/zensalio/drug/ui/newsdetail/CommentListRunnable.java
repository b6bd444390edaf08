/*
 * Runnable that asks the comment list activity to refresh its list when run. This lets the refresh
 * be handed to any code that accepts a Runnable.
 */
package com.zensalio.drug.ui.newsdetail;

final class CommentListRunnable implements Runnable {
  private final YDCommentListActivity activity;

  private CommentListRunnable(YDCommentListActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(YDCommentListActivity activity) {
    return new CommentListRunnable(activity);
  }

  @Override
  public void run() {
    activity.refreshCommentList();
  }
}
