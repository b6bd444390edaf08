package com.calroria.chatinput;

import android.content.Context;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calroria.chatinput.photo.SelectPhotoView;
import com.calroria.chatinput.record.ProgressButton;
import com.calroria.chatinput.record.RecordControllerView;
import com.calroria.chatinput.record.RecordVoiceButton;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.zensalio.drug.R;

import java.io.File;

/**
 * The chat's input bar: a text box with send and face buttons, menu items (voice, photo, camera)
 * and, below them, a menu container that shows the panel of the picked item. The screen tracks the
 * soft keyboard and tells this view, so keyboard and menu never show at once.
 */
public class ChatInputView extends LinearLayout {

    @BindView(R.id.aurora_et_chat_input)
    EditText mChatInput;
    @BindView(R.id.face_btn)
    ImageView mFaceBtn;
    @BindView(R.id.face_layout)
    FaceRelativeLayout mFaceLayout;
    @BindView(R.id.submit_btn)
    Button mSubmit;
    @BindView(R.id.aurora_menuitem_tv_send_count)
    TextView mSendCountTv;
    @BindView(R.id.aurora_input_margin_left)
    Space mInputMarginLeft;
    @BindView(R.id.aurora_input_margin_right)
    Space mInputMarginRight;
    @BindView(R.id.aurora_menuitem_ib_voice)
    ImageButton mVoiceBtn;
    @BindView(R.id.aurora_menuitem_ib_photo)
    ImageButton mPhotoBtn;
    @BindView(R.id.aurora_menuitem_ib_camera)
    ImageButton mCameraBtn;
    @BindView(R.id.aurora_menuitem_ib_send)
    ImageButton mSendBtn;
    @BindView(R.id.aurora_ll_input_container)
    LinearLayout mChatInputContainer;
    @BindView(R.id.aurora_ll_menuitem_container)
    LinearLayout mMenuItemContainer;
    @BindView(R.id.aurora_fl_menu_container)
    FrameLayout mMenuContainer;
    @BindView(R.id.aurora_rl_recordvoice_container)
    RelativeLayout mRecordVoiceRl;
    @BindView(R.id.aurora_ll_recordvoice_preview_container)
    LinearLayout mPreviewPlayLl;
    @BindView(R.id.aurora_pb_recordvoice_play_audio)
    ProgressButton mPreviewPlayBtn;
    @BindView(R.id.aurora_btn_recordvoice_send)
    Button mSendAudioBtn;
    @BindView(R.id.aurora_btn_recordvoice_cancel)
    Button mCancelSendAudioBtn;
    @BindView(R.id.aurora_ll_recordvoice_content_container)
    LinearLayout mRecordContentLl;
    @BindView(R.id.aurora_rcv_recordvoice_controller)
    RecordControllerView mRecordControllerView;
    @BindView(R.id.aurora_chronometer_recordvoice)
    Chronometer mChronometer;
    @BindView(R.id.aurora_tv_recordvoice_hint)
    TextView mRecordHintTv;
    @BindView(R.id.aurora_rvb_recordvoice_record)
    RecordVoiceButton mRecordVoiceBtn;
    @BindView(R.id.aurora_view_selectphoto)
    SelectPhotoView mSelectPhotoView;
    @BindView(R.id.aurora_fl_camera_container)
    FrameLayout mCameraFl;
    @BindView(R.id.aurora_txtv_camera_texture)
    TextureView mTextureView;
    @BindView(R.id.aurora_ib_camera_capture)
    ImageButton mCaptureBtn;
    @BindView(R.id.aurora_ib_camera_close)
    ImageButton mCloseBtn;
    @BindView(R.id.aurora_ib_camera_switch)
    ImageButton mSwitchCameraBtn;
    @BindView(R.id.aurora_ib_camera_full_screen)
    ImageButton mFullScreenBtn;
    @BindView(R.id.aurora_ib_camera_record_video)
    ImageButton mRecordVideoBtn;

    OnMenuClickListener mListener;

    RecordVoiceListener mRecordVoiceListener;

    CaptureListener mCaptureListener;

    /** Where a camera capture is written, set by the screen before the camera is used. */
    File mPhotoFile;

    /** Where a voice recording is written, set by the screen when a recording starts. */
    File mRecordVoiceFile;

    /** Whether the soft keyboard is showing, as the screen reports it. */
    boolean mShowSoftInput;

    /** The menu item clicked last; a second click on it closes the menu. */
    int mLastClickId;

    /** Made on the first camera click, by initCamera. */
    CameraHelper mCameraHelper;

    int mCameraId;

    boolean mIsBackCamera = true;

    /** The text box's measures, read once it is laid out. */
    int mInputHeight;
    int mLineHeight;
    int mInputPaddingTop;
    int mInputPaddingBottom;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_chatinput, this);
        ButterKnife.bind(this);
        View.OnClickListener menuClick = new MenuClickListener(this);
        mSubmit.setOnClickListener(menuClick);
        mSendBtn.setOnClickListener(menuClick);
        mFaceBtn.setOnClickListener(menuClick);
        mVoiceBtn.setOnClickListener(menuClick);
        mPhotoBtn.setOnClickListener(menuClick);
        mCameraBtn.setOnClickListener(menuClick);
        mCloseBtn.setOnClickListener(ChatInputClickListener.create(this));
        mChatInput.post(new MeasureInputRunnable(this));
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.mListener = listener;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        this.mRecordVoiceListener = listener;
    }

    public void setCaptureListener(CaptureListener listener) {
        this.mCaptureListener = listener;
    }

    public void setCameraCaptureFile(String path, String fileName) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mPhotoFile = new File(dir, fileName + ".png");
    }

    public void setRecordVoiceFile(String path, String fileName) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mRecordVoiceFile = new File(dir, fileName + ".m4a");
    }

    public EditText getInputView() {
        return mChatInput;
    }

    /** VISIBLE, INVISIBLE or GONE: the visibility of the menu container. */
    public int getMenuState() {
        return mMenuContainer.getVisibility();
    }

    public boolean getSoftInputState() {
        return mShowSoftInput;
    }

    public void setSoftInputState(boolean show) {
        this.mShowSoftInput = show;
    }

    public void setMenuContainerHeight(int height) {
        if (height > 0) {
            ViewGroup.LayoutParams params = mMenuContainer.getLayoutParams();
            params.height = height;
            mMenuContainer.setLayoutParams(params);
        }
    }

    public void dismissMenuLayout() {
        mMenuContainer.setVisibility(GONE);
    }

    /** The keyboard takes the menu's place: hides the menu and expects the keyboard to show. */
    public void dismissMenuAndResetSoftMode() {
        dismissMenuLayout();
        mShowSoftInput = true;
    }

    public boolean isFaceLayoutShown() {
        return mFaceLayout.getVisibility() == VISIBLE;
    }

    public void dismissFaceLayout() {
        mFaceLayout.setVisibility(GONE);
    }

    /** After the window resized: the menu stays hidden while the keyboard shows. */
    public void refreshMenuState() {
        if (mShowSoftInput && mMenuContainer.getVisibility() == VISIBLE) {
            dismissMenuLayout();
        }
    }

    /** Hands the typed text to the listener; true when it was taken. */
    boolean onSubmit() {
        return mListener != null && mListener.onSendTextMessage(mChatInput.getText());
    }

    /** After files were sent: the menu closes. */
    void resetInputState() {
        dismissMenuLayout();
    }

    void showMenuLayout() {
        mMenuContainer.setVisibility(VISIBLE);
    }

    void showFaceLayout() {
        mFaceLayout.setVisibility(VISIBLE);
    }

    void showRecordVoiceLayout() {
        mSelectPhotoView.setVisibility(GONE);
        dismissCameraLayout();
        mRecordVoiceRl.setVisibility(VISIBLE);
    }

    void dismissRecordVoiceLayout() {
        mRecordVoiceRl.setVisibility(GONE);
    }

    void showCameraLayout() {
        mSelectPhotoView.setVisibility(GONE);
        dismissRecordVoiceLayout();
        mCameraFl.setVisibility(VISIBLE);
    }

    void dismissCameraLayout() {
        mCameraFl.setVisibility(GONE);
    }

    /** The preview opens the camera once its surface is there. */
    void initCamera() {
        mCameraHelper = new CameraHelper(mTextureView);
        mTextureView.setSurfaceTextureListener(new CameraSurfaceListener(this));
    }
}
