package com.calroria.chatinput;

import com.calroria.chatinput.model.FileItem;

import java.util.List;

/**
 * Receives what the input bar sends: typed text, chosen files, and the switches between its modes.
 */
public interface OnMenuClickListener {

    /**
     * @return true when the text was taken, so the input box is cleared
     */
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    void switchToMicrophoneMode();

    void switchToGalleryMode();

    void switchToCameraMode();
}
