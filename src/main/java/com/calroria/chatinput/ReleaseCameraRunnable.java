package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.access$3600 on the given view whenever it is run.
 */
final class ReleaseCameraRunnable implements Runnable {
    private final ChatInputView chatInputView;

    private ReleaseCameraRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    public static Runnable create(ChatInputView chatInputView) {
        return new ReleaseCameraRunnable(chatInputView);
    }

    @Override
    public void run() {
        ChatInputView.access$3600(chatInputView);
    }
}
