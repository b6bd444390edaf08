/*
 * ButterKnife binding for a single invited-friend row. The constructor fills the target's three
 * TextViews (phone, registered state, seeds state) from the row view. unbind nulls all three and
 * the target.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class InviteFriendsDataProvider$InviteFriendsAdapterItem_ViewBinding implements Unbinder {
  private InviteFriendsDataProvider.InviteFriendsAdapterItem target;

  @UiThread
  public InviteFriendsDataProvider$InviteFriendsAdapterItem_ViewBinding(InviteFriendsDataProvider.InviteFriendsAdapterItem target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout, so the layout must contain all
    // three views.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mRegisterOrNot = Utils.findRequiredViewAsType(source, R.id.register_or_not, "field 'mRegisterOrNot'", TextView.class);
    target.mGetSeedsOrNot = Utils.findRequiredViewAsType(source, R.id.get_seeds_or_not, "field 'mGetSeedsOrNot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsDataProvider.InviteFriendsAdapterItem target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mRegisterOrNot = null;
    target.mGetSeedsOrNot = null;
  }
}
