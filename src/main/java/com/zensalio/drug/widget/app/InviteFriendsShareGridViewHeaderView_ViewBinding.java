/*
 * Binds the share header's grid field by ID from a source view and fills its title array from the
 * source's resources. unbind clears only the grid, and a second unbind throws.
 */
package com.zensalio.drug.widget.app;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.widget.InnerGridView;
import com.zensalio.drug.R;

public class InviteFriendsShareGridViewHeaderView_ViewBinding implements Unbinder {
  private InviteFriendsShareGridViewHeaderView target;

  @UiThread
  public InviteFriendsShareGridViewHeaderView_ViewBinding(InviteFriendsShareGridViewHeaderView target) {
    this(target, target);
  }

  @UiThread
  public InviteFriendsShareGridViewHeaderView_ViewBinding(InviteFriendsShareGridViewHeaderView target, View source) {
    this.target = target;

    target.mInviteFriendsGrid = Utils.findRequiredViewAsType(source, R.id.invite_friends_grid, "field 'mInviteFriendsGrid'", InnerGridView.class);
    // The titles come from the source view's context, so the one-argument constructor reads them
    // through the header's own context.
    Context context = source.getContext();
    target.mInviteFriends = context.getResources().getStringArray(R.array.invite_friends);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsShareGridViewHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw; mInviteFriends keeps its
    // array after unbinding.
    this.target = null;

    target.mInviteFriendsGrid = null;
  }
}
