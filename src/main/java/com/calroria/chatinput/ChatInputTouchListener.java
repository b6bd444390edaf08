package com.calroria.chatinput;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes every touch to ChatInputView.onInputTouch. Its boolean result decides whether the touch is
 * consumed.
 */
final class ChatInputTouchListener implements View.OnTouchListener {
    private final ChatInputView chatInputView;

    private ChatInputTouchListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static View.OnTouchListener create(ChatInputView chatInputView) {
        return new ChatInputTouchListener(chatInputView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return chatInputView.onInputTouch(v, event);
    }
}
