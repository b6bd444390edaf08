/*
 * Copies the input field's current height, line height and vertical padding into ChatInputView
 * fields. getHeight returns zero before layout, so running this earlier stores zero.
 */
package com.calroria.chatinput;

class MeasureInputRunnable implements Runnable {
    final ChatInputView chatInputView;

    MeasureInputRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public void run() {
        chatInputView.mInputHeight = chatInputView.mChatInput.getHeight();
        chatInputView.mLineHeight = chatInputView.mChatInput.getLineHeight();
        chatInputView.mInputPaddingTop = chatInputView.mChatInput.getPaddingTop();
        chatInputView.mInputPaddingBottom = chatInputView.mChatInput.getPaddingBottom();
    }
}
