/*
 * ButterKnife binding for ForwardItem. It fills the time, avatar, nickname and content fields from
 * the inflated source view. unbind nulls them so the holder no longer references the views.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class ForwardItem_ViewBinding implements Unbinder {
  private ForwardItem target;

  @UiThread
  public ForwardItem_ViewBinding(ForwardItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. All
    // four ids must exist in the layout ForwardItem inflates.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The avatar must be a YDUserAvatarImageView, because ForwardItem calls getAvatarView on it.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mAvatar'", YDUserAvatarImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardItem target = this.target;
    // A second unbind throws because target is already null. The fields are cleared from a local
    // copy after the target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mAvatar = null;
    target.mNickName = null;
    target.mContent = null;
  }
}
