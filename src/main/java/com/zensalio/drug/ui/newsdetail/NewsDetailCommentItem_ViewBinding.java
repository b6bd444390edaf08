/*
 * Fills NewsDetailCommentItem's eight view fields from the row's source view by id and sets them
 * back to null on unbind. Each lookup is required, so a missing id or a wrong view type, such as
 * comment_view not being a CommentView, fails at binding. unbind may run only once.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class NewsDetailCommentItem_ViewBinding implements Unbinder {
  private NewsDetailCommentItem target;

  @UiThread
  public NewsDetailCommentItem_ViewBinding(NewsDetailCommentItem target, View source) {
    this.target = target;

    target.mNickImage = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mNickImage'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    target.mPraise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'mPraise'", ImageView.class);
    // The cast to CommentView means the layout must use that class for comment_view, or the lookup
    // fails.
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", CommentView.class);
    target.mLlDing = Utils.findRequiredViewAsType(source, R.id.ll_ding, "field 'mLlDing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailCommentItem target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickImage = null;
    target.mTvNickName = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvPraiseCount = null;
    target.mPraise = null;
    target.mCommentView = null;
    target.mLlDing = null;
  }
}
