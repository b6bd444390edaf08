/*
 * Click listener bound to one comment row. It hands that row's comment and the clicked view to the
 * item's showPopupWindow, so each row opens its own popup.
 */
package com.zensalio.drug.ui.newsdetail;

import android.view.View;

import com.sohu.cyan.android.sdk.entity.Comment;

final class CommentItemClickListener implements View.OnClickListener {
  private final NewsDetailCommentItem item;
  private final Comment comment;

  private CommentItemClickListener(NewsDetailCommentItem item, Comment comment) {
    this.item = item;
    this.comment = comment;
  }

  /**
   * The factory keeps the constructor private, so callers only get the View.OnClickListener type.
   */
  public static View.OnClickListener create(NewsDetailCommentItem item, Comment comment) {
    return new CommentItemClickListener(item, comment);
  }

  @Override
  public void onClick(View view) {
    this.item.showPopupWindow(this.comment, view);
  }
}
