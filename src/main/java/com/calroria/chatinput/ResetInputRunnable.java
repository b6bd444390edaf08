package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.resetInputState on the given view whenever it is run.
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
        chatInputView.resetInputState();
    }
}
