package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * Forwards each click, with the layout it was made for, to
 * CommentFloorLayout.onMoreClick.
 */
final class CommentFloorClickListener implements View.OnClickListener {
  private final CommentFloorLayout layout;

  private CommentFloorClickListener(CommentFloorLayout layout) {
    this.layout = layout;
  }

  public static View.OnClickListener create(CommentFloorLayout layout) {
    return new CommentFloorClickListener(layout);
  }

  @Override
  public void onClick(View view) {
    CommentFloorLayout.onMoreClick(layout, view);
  }
}
