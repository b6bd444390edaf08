package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.access$4000 on the given view whenever it is run.
 */
final class ResetInputRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private ResetInputRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new ResetInputRunnable(chatInputView);
    }

    @Override
    public void run() {
        ChatInputView.access$4000(chatInputView);
    }
}
