/*
 * Fills CommentView's four view fields from a source view by id and sets them back to null on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails binding immediately.
 * unbind may run only once per binding.
 */
package com.zensalio.drug.ui.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.textview.ExpandableTextView;
import com.zensalio.drug.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    // The view itself is the search root, matching init, where the inflated root is the view.
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.mFloorLayout = Utils.findRequiredViewAsType(source, R.id.floor_layout, "field 'mFloorLayout'", LinearLayoutCompat.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ExpandableTextView.class);
    target.mAttachImage = Utils.findRequiredViewAsType(source, R.id.attach_image, "field 'mAttachImage'", ImageView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more_, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloorLayout = null;
    target.mContent = null;
    target.mAttachImage = null;
    target.mMore = null;
  }
}
