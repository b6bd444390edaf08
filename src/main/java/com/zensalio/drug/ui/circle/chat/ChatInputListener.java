/*
 * Handles the chat input bar's menu actions for a ChatActivity: text is trimmed and checked before
 * it goes to ChatActivity.sendTextMessage, and camera mode points captures at a fixed file in the
 * app's internal storage.
 */
package com.zensalio.drug.ui.circle.chat;

import android.Manifest;

import com.calroria.chatinput.OnMenuClickListener;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.calroria.chatinput.model.FileItem;

import java.util.List;

class ChatInputListener implements OnMenuClickListener {

    final ChatActivity activity;

    ChatInputListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendFiles(List<FileItem> list) {

    }

    @Override
    public boolean onSendTextMessage(CharSequence input) {
        // Trimming means input made only of spaces or newlines counts as empty, e.g. "  " becomes
        // "" and stops at the check below with a toast and false, so nothing is sent.
        String string = input.toString().trim();

        if (string.length() == 0) {
            ToastUtil.show(UiThreadUtils.getContext(), "内容不能为空");
            return false;
        }

        // Only non-empty trimmed text reaches the activity, and the true result reports that it
        // was sent.
        activity.sendTextMessage(string);

        return true;
    }

    @Override
    public void switchToMicrophoneMode() {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public void switchToGalleryMode() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    @Override
    public void switchToCameraMode() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        // Every capture uses the same target, the name "temp_photo" under files/photo in the app's
        // internal files directory.
        String path4 = activity.getFilesDir().getAbsolutePath() + "/photo";
        activity.mChatView.setCameraCaptureFile(path4, "temp_photo");
    }
}
