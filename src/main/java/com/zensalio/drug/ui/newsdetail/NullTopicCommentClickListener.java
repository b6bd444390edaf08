package com.zensalio.drug.ui.newsdetail;

import android.view.View;

/**
 * One shared instance, since it holds no state; clicks go to
 * YDNewsDetailActivity.onNullTopicCommentClick.
 */
final class NullTopicCommentClickListener implements View.OnClickListener {
  private static final NullTopicCommentClickListener INSTANCE = new NullTopicCommentClickListener();

  private NullTopicCommentClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    YDNewsDetailActivity.onNullTopicCommentClick(view);
  }
}
