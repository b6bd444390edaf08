/*
 * ButterKnife binding for the grid header row. The constructor looks up the required
 * InviteFriendsShareGridViewHeaderView by id and assigns it to the target. unbind nulls the field
 * and the stored target.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.app.InviteFriendsShareGridViewHeaderView;

public class InviteFriendsDataProvider$HeaderAdapterGridViewItem_ViewBinding implements Unbinder {
  private InviteFriendsDataProvider.HeaderAdapterGridViewItem target;

  @UiThread
  public InviteFriendsDataProvider$HeaderAdapterGridViewItem_ViewBinding(InviteFriendsDataProvider.HeaderAdapterGridViewItem target,
      View source) {
    this.target = target;

    target.mInviteFriendsGridHeader = Utils.findRequiredViewAsType(source, R.id.invite_friends_grid_header, "field 'mInviteFriendsGridHeader'", InviteFriendsShareGridViewHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsDataProvider.HeaderAdapterGridViewItem target = this.target;
    // The target is nulled before the field is cleared, so any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteFriendsGridHeader = null;
  }
}
