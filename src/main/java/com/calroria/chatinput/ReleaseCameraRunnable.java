package com.calroria.chatinput;

/**
 * Runnable that calls ChatInputView.releaseCamera on the given view whenever it is run.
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
        chatInputView.releaseCamera();
    }
}
