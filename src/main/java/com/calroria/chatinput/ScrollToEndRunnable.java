package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.scrollToEnd on the given view whenever it is run.
 */
final class ScrollToEndRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private ScrollToEndRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new ScrollToEndRunnable(chatInputView);
    }

    @Override
    public void run() {
        chatInputView.scrollToEnd();
    }
}
