/*
 * Runnable that fixes an activity and a list index when it is created. When it runs, it asks the
 * activity to scroll to that index, as the index stood at creation.
 */
package com.zensalio.drug.ui.newsdetail;

final class CommentListIndexRunnable implements Runnable {
  private final YDCommentListActivity activity;
  private final int index;

  private CommentListIndexRunnable(YDCommentListActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  public static Runnable create(YDCommentListActivity activity, int index) {
    return new CommentListIndexRunnable(activity, index);
  }

  @Override
  public void run() {
    activity.scrollToIndex(index);
  }
}
