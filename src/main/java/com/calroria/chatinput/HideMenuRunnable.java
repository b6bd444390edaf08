package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.dismissMenuLayout on the given view when run.
 */
final class HideMenuRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private HideMenuRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new HideMenuRunnable(chatInputView);
    }

    @Override
    public void run() {
        chatInputView.dismissMenuLayout();
    }
}
