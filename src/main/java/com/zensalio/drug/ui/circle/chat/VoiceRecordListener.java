/*
 * Picks the file for each new voice recording in ChatActivity; the finish and cancel callbacks
 * have empty bodies.
 */
package com.zensalio.drug.ui.circle.chat;

import android.text.format.DateFormat;

import com.calroria.chatinput.RecordVoiceListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

class VoiceRecordListener implements RecordVoiceListener {

    final ChatActivity activity;

    VoiceRecordListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartRecord() {
        String path = activity.getFilesDir().getAbsolutePath() + "/voice";
        // Each recording is written under files/voice, with a name built from the current time in
        // yyyy_MMdd_hhmmss form.
        activity.mChatView.setRecordVoiceFile(path, "" + DateFormat.format("yyyy_MMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)));
    }

    @Override
    public void onFinishRecord(File file, int duration) {

    }

    @Override
    public void onCancelRecord() {

    }
}
