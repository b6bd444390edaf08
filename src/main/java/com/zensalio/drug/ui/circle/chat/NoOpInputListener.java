/*
 * Receives the chat input's capture callbacks for a ChatActivity; all four callbacks have empty
 * bodies, so capture events change no state here.
 */
package com.zensalio.drug.ui.circle.chat;

import com.calroria.chatinput.CaptureListener;

class NoOpInputListener implements CaptureListener {

    final ChatActivity activity;

    NoOpInputListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartCapture() {

    }

    @Override
    public void onCaptured(String text) {

    }

    @Override
    public void onFinishCapture(String targetText) {

    }

    @Override
    public void onCancelCapture() {

    }
}
