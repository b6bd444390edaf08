/*
 * Bridges chat fragment events into the live activity: chat text goes to the chat input panel, and
 * a tip click switches the activity's pager to another page.
 */
package com.zalrerex.cloudlive.activity;

import android.text.SpannableString;

import com.zalrerex.cloudlive.fragment.ChatFragment;

/**
 * 聊天功能监听器
 * 处理聊天消息和交互事件
 */
class ChatListener implements ChatFragment.OnChatActionListener {
    final LiveNativeActivity activity;

    ChatListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatMessage(SpannableString message) {
        // A message arriving while the input panel is hidden is dropped rather than kept for
        // later.
        if (activity.chatInputPanel.isInputVisible()) {
            activity.chatInputPanel.appendText(message, false);
        }
    }

    @Override
    public void onTipClicked() {
        // Index 1 is the second page, since pager pages count from zero.
        activity.viewPager.setCurrentItem(1);
    }
}
