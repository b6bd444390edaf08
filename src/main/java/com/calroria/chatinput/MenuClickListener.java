/*
 * Handles clicks on the input bar's buttons by id. Send and submit clear the text when onSubmit
 * accepts it, then pass any selected photos on and reset the send state. The face button toggles
 * the face panel. Any other id opens the menu panel if it is hidden, or closes it when the same
 * button is clicked again while open. Otherwise the panel switches to voice, photo or camera, and
 * the id is stored in mLastClickId for the next comparison.
 */
package com.calroria.chatinput;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.zensalio.drug.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

class MenuClickListener implements View.OnClickListener {
    final ChatInputView chatInputView;

    MenuClickListener(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.aurora_menuitem_ib_send || id == R.id.submit_btn) {
            if (chatInputView.onSubmit()) {
                chatInputView.mChatInput.setText("");
            }
            // Selected photos go out whatever onSubmit returned, so a send with empty text can
            // still deliver files.
            if (chatInputView.mSelectPhotoView.getSelectedFiles() != null
                    && chatInputView.mSelectPhotoView.getSelectedFiles().size() > 0) {
                //向扩展消息界面传入照片
                chatInputView.mListener.onSendFiles(chatInputView.mSelectPhotoView.getSelectedFiles());
                // Restores the plain send icon and hides the count badge, because the selection is
                // cleared next.
                chatInputView.mSendBtn.setImageDrawable(ContextCompat.getDrawable(chatInputView.getContext(),
                        R.drawable.chat_icon_send));
                chatInputView.mSendCountTv.setVisibility(View.INVISIBLE);
                chatInputView.mSelectPhotoView.clearSelection();
                chatInputView.resetInputState();
            }
        } else if (id == R.id.face_btn) {

            if (chatInputView.mFaceLayout.getVisibility() == View.VISIBLE) {
                chatInputView.dismissFaceLayout();
            } else {
                chatInputView.showFaceLayout();
            }

        } else {
            if (chatInputView.mMenuContainer.getVisibility() != View.VISIBLE) {
                chatInputView.showMenuLayout();
            } else if (id == chatInputView.mLastClickId) {
                chatInputView.dismissMenuLayout();
                return;
            }

            if (id == R.id.aurora_menuitem_ib_voice) {
                if (chatInputView.mListener != null) {
                    chatInputView.mListener.switchToMicrophoneMode();
                }
                chatInputView.showRecordVoiceLayout();
            } else if (id == R.id.aurora_menuitem_ib_photo) {
                if (chatInputView.mListener != null) {
                    chatInputView.mListener.switchToGalleryMode();
                }
                // Without read permission the branch stops after notifying the listener. The panel
                // may already be open, the photo view is not shown, and mLastClickId keeps its old
                // value.
                if (ContextCompat.checkSelfPermission(chatInputView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The other two panels are hidden before photos are shown, so that the photo view
                // is the one visible.
                chatInputView.dismissRecordVoiceLayout();
                chatInputView.dismissCameraLayout();
                chatInputView.mSelectPhotoView.setVisibility(View.VISIBLE);
                chatInputView.mSelectPhotoView.loadPhotos();
            } else if (id == R.id.aurora_menuitem_ib_camera) {
                if (chatInputView.mListener != null) {
                    chatInputView.mListener.switchToCameraMode();
                }
                // With no mounted external storage, the camera branch only shows a toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Only the first camera open picks a path: a time-named .png in a photo folder
                    // under the app's files directory. Later opens reuse that file.
                    if (chatInputView.mPhotoFile == null) {
                        String parentPath = chatInputView.getContext().getFilesDir().getAbsolutePath() + "/photo";
                        File parentDir = new File(parentPath);
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        chatInputView.mPhotoFile = new File(parentDir, DateFormat.format("yyyy_MMdd_hhmmss",
                                Calendar.getInstance(Locale.CHINA)) + ".png");
                    }
                    // The camera helper is created lazily on first use, before the panel shows.
                    if (chatInputView.mCameraHelper == null) {
                        chatInputView.initCamera();
                    }
                    chatInputView.showCameraLayout();
                } else {
                    Toast.makeText(chatInputView.getContext(), chatInputView.getContext().getString(R.string
                            .sdcard_not_exist_toast), Toast.LENGTH_SHORT).show();
                }
            }
            // Stored so that a repeat click on the same button can close the panel.
            chatInputView.mLastClickId = id;
        }
    }
}
