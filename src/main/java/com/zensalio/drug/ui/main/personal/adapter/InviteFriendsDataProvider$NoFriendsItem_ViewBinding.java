/*
 * ButterKnife binding for the no-friends row. It assigns the tip TextView found by id to the
 * target, and on unbind clears that field and the stored target.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class InviteFriendsDataProvider$NoFriendsItem_ViewBinding implements Unbinder {
  private InviteFriendsDataProvider.NoFriendsItem target;

  @UiThread
  public InviteFriendsDataProvider$NoFriendsItem_ViewBinding(InviteFriendsDataProvider.NoFriendsItem target, View source) {
    this.target = target;

    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsDataProvider.NoFriendsItem target = this.target;
    // Repeated unbind is rejected with IllegalStateException once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView3 = null;
  }
}
