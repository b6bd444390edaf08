/*
 * Fills CommentFloorLayout's five view fields from a source view by id and sets them back to null
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails here
 * instead of leaving a null field. One binding serves one target, and unbind works only once.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.textview.ExpandableTextView;
import com.zensalio.drug.R;

public class CommentFloorLayout_ViewBinding implements Unbinder {
  private CommentFloorLayout target;

  @UiThread
  public CommentFloorLayout_ViewBinding(CommentFloorLayout target) {
    // Uses the layout itself as the search root, which matches init, where the inflated root is
    // the layout.
    this(target, target);
  }

  @UiThread
  public CommentFloorLayout_ViewBinding(CommentFloorLayout target, View source) {
    this.target = target;

    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mFloorCount = Utils.findRequiredViewAsType(source, R.id.floor_count, "field 'mFloorCount'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", ExpandableTextView.class);
    target.mAttachImage = Utils.findRequiredViewAsType(source, R.id.attach_image, "field 'mAttachImage'", ImageView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more_, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFloorLayout target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and stops at the check
    // above.
    this.target = null;

    target.mTvNickName = null;
    target.mFloorCount = null;
    target.mCommentContent = null;
    target.mAttachImage = null;
    target.mMore = null;
  }
}
