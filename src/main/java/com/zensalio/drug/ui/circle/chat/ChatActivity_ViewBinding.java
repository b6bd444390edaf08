/*
 * Binds ChatActivity's chat view, follow tip, follow text and send-message tip to the views with
 * matching ids, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. Each required lookup throws if its
 * view is missing. A second unbind throws because target is set to null by the first.
 */
package com.zensalio.drug.ui.circle.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.circle.chat.views.ChatView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'mChatView'", ChatView.class);
    target.mFollowTip = Utils.findRequiredViewAsType(source, R.id.follow_tip, "field 'mFollowTip'", LinearLayout.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    // The send tip is bound as a plain View, so no type check is made.
    target.mSendMessageTip = Utils.findRequiredView(source, R.id.send_message_tip, "field 'mSendMessageTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatView = null;
    target.mFollowTip = null;
    target.mTvFollow = null;
    target.mSendMessageTip = null;
  }
}
