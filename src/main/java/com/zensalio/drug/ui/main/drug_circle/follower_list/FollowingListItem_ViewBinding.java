/*
 * Butterknife binding for the list row. The constructor finds the name, introduction, follow
 * button and avatar views and assigns them to the holder. unbind sets the four fields back to
 * null.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class FollowingListItem_ViewBinding implements Unbinder {
  private FollowingListItem target;

  @UiThread
  public FollowingListItem_ViewBinding(FollowingListItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the row
    // layout must contain all four views.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduction'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", YDUserAvatarImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingListItem target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIntroduction = null;
    target.mFollow = null;
    target.mAvatar = null;
  }
}
