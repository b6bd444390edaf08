/*
 * Wires a ChatInputView's view fields to the views inflated in its layout, in the Butter Knife
 * binding style. The constructor finds each field's view by resource id and assigns it, and unbind
 * clears them all. The binding holds the target until unbind, which may run only once. Both run on
 * the UI thread, as the annotations state. A missing or wrongly typed view makes construction fail
 * with the field's name in the error.
 */
package com.calroria.chatinput;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calroria.chatinput.photo.SelectPhotoView;
import com.calroria.chatinput.record.ProgressButton;
import com.calroria.chatinput.record.RecordControllerView;
import com.calroria.chatinput.record.RecordVoiceButton;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.zensalio.drug.R;

public class ChatInputView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
     * second call.
     */
    private ChatInputView target;

    /**
     * Searches the target's own view tree, for when ChatInputView has inflated its layout into
     * itself.
     */
    @UiThread
    public ChatInputView_ViewBinding(ChatInputView target) {
        this(target, target);
    }

    /**
     * source is the root searched for every id, and target only receives the found views. Each
     * lookup is required: if an id is absent or its view has another class, findRequiredViewAsType
     * throws, quoting the field name. Fields assigned before the failing line are already set when
     * that happens.
     */
    @UiThread
    public ChatInputView_ViewBinding(ChatInputView target, View source) {
        this.target = target;

        // Text field, face toggle and face panel, and the submit button, which the click and text
        // listeners read through these fields.
        target.mChatInput = Utils.findRequiredViewAsType(source, R.id.aurora_et_chat_input, "field 'mChatInput'", EditText.class);
        target.mFaceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'mFaceBtn'", ImageView.class);
        target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'mFaceLayout'", FaceRelativeLayout.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmit'", Button.class);
        target.mSendCountTv = Utils.findRequiredViewAsType(source, R.id.aurora_menuitem_tv_send_count, "field 'mSendCountTv'", TextView.class);
        // Space views on either side of the input, used for its margins.
        target.mInputMarginLeft = Utils.findRequiredViewAsType(source, R.id.aurora_input_margin_left, "field 'mInputMarginLeft'", Space.class);
        target.mInputMarginRight = Utils.findRequiredViewAsType(source, R.id.aurora_input_margin_right, "field 'mInputMarginRight'", Space.class);
        // Menu row buttons for voice, photo, camera and send.
        target.mVoiceBtn = Utils.findRequiredViewAsType(source, R.id.aurora_menuitem_ib_voice, "field 'mVoiceBtn'", ImageButton.class);
        target.mPhotoBtn = Utils.findRequiredViewAsType(source, R.id.aurora_menuitem_ib_photo, "field 'mPhotoBtn'", ImageButton.class);
        target.mCameraBtn = Utils.findRequiredViewAsType(source, R.id.aurora_menuitem_ib_camera, "field 'mCameraBtn'", ImageButton.class);
        target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.aurora_menuitem_ib_send, "field 'mSendBtn'", ImageButton.class);
        // Containers for the input row, the menu row and the panel area.
        target.mChatInputContainer = Utils.findRequiredViewAsType(source, R.id.aurora_ll_input_container, "field 'mChatInputContainer'", LinearLayout.class);
        target.mMenuItemContainer = Utils.findRequiredViewAsType(source, R.id.aurora_ll_menuitem_container, "field 'mMenuItemContainer'", LinearLayout.class);
        target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.aurora_fl_menu_container, "field 'mMenuContainer'", FrameLayout.class);
        // Voice recording panel: preview row and play button, send and cancel buttons, content
        // area, controller, timer, hint and record button.
        target.mRecordVoiceRl = Utils.findRequiredViewAsType(source, R.id.aurora_rl_recordvoice_container, "field 'mRecordVoiceRl'", RelativeLayout.class);
        target.mPreviewPlayLl = Utils.findRequiredViewAsType(source, R.id.aurora_ll_recordvoice_preview_container, "field 'mPreviewPlayLl'", LinearLayout.class);
        target.mPreviewPlayBtn = Utils.findRequiredViewAsType(source, R.id.aurora_pb_recordvoice_play_audio, "field 'mPreviewPlayBtn'", ProgressButton.class);
        target.mSendAudioBtn = Utils.findRequiredViewAsType(source, R.id.aurora_btn_recordvoice_send, "field 'mSendAudioBtn'", Button.class);
        target.mCancelSendAudioBtn = Utils.findRequiredViewAsType(source, R.id.aurora_btn_recordvoice_cancel, "field 'mCancelSendAudioBtn'", Button.class);
        target.mRecordContentLl = Utils.findRequiredViewAsType(source, R.id.aurora_ll_recordvoice_content_container, "field 'mRecordContentLl'", LinearLayout.class);
        target.mRecordControllerView = Utils.findRequiredViewAsType(source, R.id.aurora_rcv_recordvoice_controller, "field 'mRecordControllerView'", RecordControllerView.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.aurora_chronometer_recordvoice, "field 'mChronometer'", Chronometer.class);
        target.mRecordHintTv = Utils.findRequiredViewAsType(source, R.id.aurora_tv_recordvoice_hint, "field 'mRecordHintTv'", TextView.class);
        target.mRecordVoiceBtn = Utils.findRequiredViewAsType(source, R.id.aurora_rvb_recordvoice_record, "field 'mRecordVoiceBtn'", RecordVoiceButton.class);
        // Photo picker panel, whose selected files the send click reads.
        target.mSelectPhotoView = Utils.findRequiredViewAsType(source, R.id.aurora_view_selectphoto, "field 'mSelectPhotoView'", SelectPhotoView.class);
        // Camera panel; the texture view is the preview surface whose listener opens and releases
        // the camera.
        target.mCameraFl = Utils.findRequiredViewAsType(source, R.id.aurora_fl_camera_container, "field 'mCameraFl'", FrameLayout.class);
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.aurora_txtv_camera_texture, "field 'mTextureView'", TextureView.class);
        // Camera controls: capture, close, switch, full screen and video recording.
        target.mCaptureBtn = Utils.findRequiredViewAsType(source, R.id.aurora_ib_camera_capture, "field 'mCaptureBtn'", ImageButton.class);
        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.aurora_ib_camera_close, "field 'mCloseBtn'", ImageButton.class);
        target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.aurora_ib_camera_switch, "field 'mSwitchCameraBtn'", ImageButton.class);
        target.mFullScreenBtn = Utils.findRequiredViewAsType(source, R.id.aurora_ib_camera_full_screen, "field 'mFullScreenBtn'", ImageButton.class);
        target.mRecordVideoBtn = Utils.findRequiredViewAsType(source, R.id.aurora_ib_camera_record_video, "field 'mRecordVideoBtn'", ImageButton.class);
    }

    /**
     * CallSuper means overrides must call this, or the fields stay bound and the target stays
     * referenced.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChatInputView target = this.target;
        // A second unbind finds target null and throws, so unbind cannot be repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before any field is touched.
        this.target = null;

        // Every bound field is nulled, so the view stops referencing its inflated children; any
        // code that reads these fields after unbind sees null.
        target.mChatInput = null;
        target.mFaceBtn = null;
        target.mFaceLayout = null;
        target.mSubmit = null;
        target.mSendCountTv = null;
        target.mInputMarginLeft = null;
        target.mInputMarginRight = null;
        target.mVoiceBtn = null;
        target.mPhotoBtn = null;
        target.mCameraBtn = null;
        target.mSendBtn = null;
        target.mChatInputContainer = null;
        target.mMenuItemContainer = null;
        target.mMenuContainer = null;
        target.mRecordVoiceRl = null;
        target.mPreviewPlayLl = null;
        target.mPreviewPlayBtn = null;
        target.mSendAudioBtn = null;
        target.mCancelSendAudioBtn = null;
        target.mRecordContentLl = null;
        target.mRecordControllerView = null;
        target.mChronometer = null;
        target.mRecordHintTv = null;
        target.mRecordVoiceBtn = null;
        target.mSelectPhotoView = null;
        target.mCameraFl = null;
        target.mTextureView = null;
        target.mCaptureBtn = null;
        target.mCloseBtn = null;
        target.mSwitchCameraBtn = null;
        target.mFullScreenBtn = null;
        target.mRecordVideoBtn = null;
    }
}
