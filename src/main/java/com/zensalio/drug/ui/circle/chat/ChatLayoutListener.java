package com.zensalio.drug.ui.circle.chat;

/**
 * Relays each new width and height to ChatActivity.onSizeChanged for the bound activity.
 */
final class ChatLayoutListener implements com.calroria.messages.c_2.h_2 {

    private final ChatActivity activity;

    private ChatLayoutListener(ChatActivity activity) {
        this.activity = activity;
    }

    public static com.calroria.messages.c_2.h_2 of(ChatActivity activity) {
        return new ChatLayoutListener(activity);
    }

    @Override
    public void a(int w, int h) {
        ChatActivity.onSizeChanged(activity, w, h);
    }
}
