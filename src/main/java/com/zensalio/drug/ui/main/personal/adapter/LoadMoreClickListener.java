/*
 * Click listener for the load-more footer. On each click it reads the delegate's weakly held
 * RefreshListener and calls refresh.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.view.View;

import com.zensalio.drug.ui.main.personal.InviteFriendsActivity;

final class LoadMoreClickListener implements View.OnClickListener {
  private final LoadMoreAdapterDelegate delegate;

  private LoadMoreClickListener(LoadMoreAdapterDelegate delegate) {
    this.delegate = delegate;
  }

  public static View.OnClickListener create(LoadMoreAdapterDelegate delegate) {
    return new LoadMoreClickListener(delegate);
  }

  @Override public void onClick(View v) {
    final InviteFriendsActivity.RefreshListener listener = delegate.activityRef.get();
    // When the listener has been garbage collected, the click is ignored rather than failing.
    if (listener != null) {
      listener.refresh();
    }
  }
}
