/*
 * Assigns RecommendItemView's four annotated fields from the inflated layout by resource id and
 * nulls them in unbind. Every lookup is required, so a missing view or a wrong type throws with
 * the field named in the message.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class RecommendItemView_ViewBinding implements Unbinder {
  private RecommendItemView target;

  @UiThread
  public RecommendItemView_ViewBinding(RecommendItemView target) {
    // The row inflates its layout into itself, so it is also the lookup root.
    this(target, target);
  }

  @UiThread
  public RecommendItemView_ViewBinding(RecommendItemView target, View source) {
    this.target = target;

    target.mNickImage = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mNickImage'", YDUserAvatarImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendItemView target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickImage = null;
    target.mTvNickName = null;
    target.mTvAddress = null;
    target.mBtnFollow = null;
  }
}
