/*
 * Binds a ChatView's title text, message list, chat input and menu container fields to views found
 * by id under a source view, and clears those fields on unbind. The one-argument constructor
 * searches the ChatView itself. The binding holds its target only until unbind, so a second unbind
 * finds it null and throws.
 */
package com.zensalio.drug.ui.circle.chat.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calroria.chatinput.ChatInputView;
import com.calroria.messages.MessageList;
import com.zensalio.drug.R;

public class ChatView_ViewBinding implements Unbinder {
  private ChatView chatView;

  @UiThread
  public ChatView_ViewBinding(ChatView target) {
    // A ChatView is itself a View, so its own hierarchy serves as the search root.
    this(target, target);
  }

  @UiThread
  public ChatView_ViewBinding(ChatView target, View source) {
    this.chatView = target;

    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // so the layout must hold all four ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mMsgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'mMsgList'", MessageList.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'mChatInput'", ChatInputView.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.aurora_ll_menuitem_container, "field 'mMenuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatView target = this.chatView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.chatView = null;

    target.mTitle = null;
    target.mMsgList = null;
    target.mChatInput = null;
    target.mMenuLl = null;
  }
}
