package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.dismissMenuIfSoftInput on the given view whenever it is run.
 */
final class RefreshMenuRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private RefreshMenuRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new RefreshMenuRunnable(chatInputView);
    }

    @Override
    public void run() {
        chatInputView.dismissMenuIfSoftInput();
    }
}
