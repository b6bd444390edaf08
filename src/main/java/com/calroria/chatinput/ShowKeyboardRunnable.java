package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.showKeyboard on the given view whenever it is run.
 */
final class ShowKeyboardRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private ShowKeyboardRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new ShowKeyboardRunnable(chatInputView);
    }

    @Override
    public void run() {
        chatInputView.showKeyboard();
    }
}
