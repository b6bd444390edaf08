/*
 * ButterKnife binding for the divider header row. The constructor finds the seeds TextView in the
 * inflated row and stores it on the target. unbind clears both the field and the target reference.
 * A missing view fails in findRequiredViewAsType.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class InviteFriendsDataProvider$HeaderAdapterDividerItem_ViewBinding implements Unbinder {
  private InviteFriendsDataProvider.HeaderAdapterDividerItem target;

  @UiThread
  public InviteFriendsDataProvider$HeaderAdapterDividerItem_ViewBinding(InviteFriendsDataProvider.HeaderAdapterDividerItem target,
      View source) {
    this.target = target;

    target.mHaveGetSeedsId = Utils.findRequiredViewAsType(source, R.id.have_get_seeds_id, "field 'mHaveGetSeedsId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsDataProvider.HeaderAdapterDividerItem target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHaveGetSeedsId = null;
  }
}
