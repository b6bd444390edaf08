package com.calroria.chatinput;

import java.io.File;

/**
 * Told when a voice recording starts, finishes with its file and length, or is cancelled.
 */
public interface RecordVoiceListener {

    void onStartRecord();

    void onFinishRecord(File file, int duration);

    void onCancelRecord();
}
