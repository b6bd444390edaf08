/*
 * Adapter-view item listener that forwards every share-grid click, with its parent, item view,
 * position and id, to the static onShareItemClick handler of InviteFriendsShareGridViewHeaderView.
 * It also passes the header view and PlatformActionListener captured at creation, so the static
 * handler can act on that view's state while this listener holds nothing else.
 */
package com.zensalio.drug.widget.app;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.PlatformActionListener;

final class InviteFriendsItemClickListener implements AdapterView.OnItemClickListener {
  private final InviteFriendsShareGridViewHeaderView view;
  private final PlatformActionListener listener;

  private InviteFriendsItemClickListener(InviteFriendsShareGridViewHeaderView view,
      PlatformActionListener listener) {
    this.view = view;
    this.listener = listener;
  }

  public static AdapterView.OnItemClickListener create(InviteFriendsShareGridViewHeaderView view,
      PlatformActionListener listener) {
    return new InviteFriendsItemClickListener(view, listener);
  }

  @Override
  public void onItemClick(AdapterView parent, View itemView, int position, long id) {
    InviteFriendsShareGridViewHeaderView.onShareItemClick(view, listener, parent, itemView, position, id);
  }
}
