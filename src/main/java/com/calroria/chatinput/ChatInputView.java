package com.calroria.chatinput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.sohu.cyan.android.sdk.ui.cmtpost.FaceRelativeLayout;
import com.zensalio.drug.R;

import java.io.File;
import java.io.IOException;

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

    /** The XML attributes, read once in the constructor. */
    ChatInputViewAttrs mAttrs;

    /** The screen's listener for touches on the text box; each touch goes to it after the bar's own handling. */
    OnTouchListener mInputTouchListener;

    /** Records while the record button is held. */
    MediaRecorder mRecorder;

    /** Seconds of the last recording. */
    int mRecordDuration;

    /** Plays the recorded voice in the preview; made on the first play. */
    MediaPlayer mMediaPlayer;

    /** The recording the player holds once it was prepared; playing it again after a stop only prepares it again. */
    File mPreviewFile;

    boolean mPlaying;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_chatinput, this);
        ButterKnife.bind(this);
        applyAttrs(ChatInputViewAttrs.obtain(context, attrs));
        View.OnClickListener menuClick = new MenuClickListener(this);
        mSubmit.setOnClickListener(menuClick);
        mSendBtn.setOnClickListener(menuClick);
        mFaceBtn.setOnClickListener(menuClick);
        mVoiceBtn.setOnClickListener(menuClick);
        mPhotoBtn.setOnClickListener(menuClick);
        mCameraBtn.setOnClickListener(menuClick);
        mCloseBtn.setOnClickListener(ChatInputClickListener.create(this));
        mChatInput.setOnTouchListener(ChatInputTouchListener.create(this));
        mChatInput.setOnFocusChangeListener(ChatInputFocusListener.create(this));
        RxTextView.textChangeEvents(mChatInput).subscribe(ChatInputAction.create(this));
        mRecordVoiceBtn.setOnTouchListener((v, event) -> onRecordTouch(event));
        mPreviewPlayBtn.setOnClickListener(v -> playPreview());
        mCancelSendAudioBtn.setOnClickListener(v -> closePreview(false));
        mSendAudioBtn.setOnClickListener(v -> closePreview(true));
        mChatInput.post(new MeasureInputRunnable(this));
    }

    /** Hint, text, lines, size, colours, margins and padding of the text box; the icons that are set. */
    private void applyAttrs(ChatInputViewAttrs attrs) {
        mAttrs = attrs;
        mChatInput.setHint(attrs.getHint());
        mChatInput.setText(attrs.getText());
        mChatInput.setMaxLines(attrs.getMaxLines());
        mChatInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, attrs.getTextSize());
        mChatInput.setTextColor(attrs.getTextColor());
        mChatInput.setHintTextColor(attrs.getHintColor());
        if (attrs.getInputBackground() != null) {
            mChatInput.setBackground(attrs.getInputBackground());
        }
        mChatInput.setPadding(attrs.getPaddingLeft(), attrs.getPaddingTop(), attrs.getPaddingRight(), attrs.getPaddingBottom());
        mInputMarginLeft.getLayoutParams().width = attrs.getMarginLeft();
        mInputMarginRight.getLayoutParams().width = attrs.getMarginRight();
        setIcon(mFaceBtn, attrs.getFaceIcon());
        setIcon(mVoiceBtn, attrs.getVoiceIcon());
        setIcon(mPhotoBtn, attrs.getPhotoIcon());
        setIcon(mCameraBtn, attrs.getCameraIcon());
        setIcon(mSendBtn, attrs.getSendIcon());
        setIcon(mRecordVoiceBtn, attrs.getRecordIcon());
        setIcon(mRecordVideoBtn, attrs.getVideoIcon());
        setIcon(mFullScreenBtn, attrs.getFullScreenIcon());
        mSendCountTv.setBackground(attrs.getSendCountBackground());
    }

    private static void setIcon(ImageView view, Drawable icon) {
        if (icon != null) {
            view.setImageDrawable(icon);
        }
    }

    public void setInputTouchListener(OnTouchListener listener) {
        this.mInputTouchListener = listener;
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
        releaseCameraLater();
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
        if (mAttrs.getKeyboardIcon() != null) {
            mFaceBtn.setImageDrawable(mAttrs.getFaceIcon() != null ? mAttrs.getFaceIcon()
                    : ContextCompat.getDrawable(getContext(), R.drawable.chat_icon_face));
        }
    }

    /**
     * After the window resized (told in the layout pass): once the pass is done, the menu stays
     * hidden while the keyboard shows.
     */
    public void refreshMenuState() {
        post(RefreshMenuRunnable.create(this));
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
        setIcon(mFaceBtn, mAttrs.getKeyboardIcon());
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
        releaseCameraLater();
    }

    /** The camera is let go after the panel is hidden (not in the middle of a layout pass). */
    private void releaseCameraLater() {
        if (mCameraHelper != null) {
            post(ReleaseCameraRunnable.create(this));
        }
    }

    /** The preview opens the camera once its surface is there, or at once if the surface stayed. */
    void initCamera() {
        mCameraHelper = new CameraHelper(mTextureView);
        mTextureView.setSurfaceTextureListener(new CameraSurfaceListener(this));
        if (mTextureView.isAvailable()) {
            mCameraHelper.openCamera(mCameraId, mTextureView.getWidth(), mTextureView.getHeight(), mIsBackCamera);
        }
    }

    /** The record button: held down, it records into the file the listener names; let go, the preview shows. */
    boolean onRecordTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRecord();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            finishRecord();
        }
        return true;
    }

    void startRecord() {
        if (mRecordVoiceListener != null) {
            mRecordVoiceListener.onStartRecord();
        }
        if (mRecordVoiceFile == null) {
            return;
        }
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordVoiceFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("ChatInputView", "Cannot record " + mRecordVoiceFile, e);
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
    }

    void finishRecord() {
        if (mRecorder == null) {
            return;
        }
        mChronometer.stop();
        mRecordDuration = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000);
        try {
            mRecorder.stop();
            mRecordContentLl.setVisibility(GONE);
            mPreviewPlayLl.setVisibility(VISIBLE);
        } catch (RuntimeException e) {
            // let go at once: nothing was recorded
            Log.e("ChatInputView", "Cannot stop recording " + mRecordVoiceFile, e);
            mRecordVoiceFile.delete();
            if (mRecordVoiceListener != null) {
                mRecordVoiceListener.onCancelRecord();
            }
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** The preview button: plays the recording, or stops it while it plays. */
    void playPreview() {
        if (mPlaying) {
            mMediaPlayer.stop();
            previewStopped();
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(MediaErrorListener.getInstance());
            mMediaPlayer.setOnCompletionListener(MediaCompletionListener.create(this));
        }
        try {
            if (mRecordVoiceFile.equals(mPreviewFile)) {
                mMediaPlayer.setOnPreparedListener(MediaPreparedSingletonListener.getInstance());
            } else {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mRecordVoiceFile.getPath());
                mMediaPlayer.setOnPreparedListener(MediaPreparedListener.create(this));
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("ChatInputView", "Cannot play " + mRecordVoiceFile, e);
            return;
        }
        mPlaying = true;
        mPreviewPlayBtn.setSelected(true);
    }

    void previewStopped() {
        mPlaying = false;
        mPreviewPlayBtn.setSelected(false);
    }

    /** The preview's send and cancel buttons: the preview closes; a sent recording goes to the listener, a cancelled one is deleted. */
    void closePreview(boolean send) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        mPreviewFile = null;
        previewStopped();
        mPreviewPlayLl.setVisibility(GONE);
        mRecordContentLl.setVisibility(VISIBLE);
        if (send) {
            if (mRecordVoiceListener != null) {
                mRecordVoiceListener.onFinishRecord(mRecordVoiceFile, mRecordDuration);
            }
            post(ResetInputRunnable.create(this));
        } else {
            mRecordVoiceFile.delete();
            if (mRecordVoiceListener != null) {
                mRecordVoiceListener.onCancelRecord();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseCamera();
        if (mRecorder != null) {
            mChronometer.stop();
            mRecorder.release();
            mRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPreviewFile = null;
        }
    }

    /**
     * A touch on the text box: pressed while the keyboard is down, it closes the face panel, focuses
     * the box, and then closes the menu and shows the keyboard. The screen's own listener then gets
     * the touch, the menu still as it was.
     */
    boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !mShowSoftInput) {
            post(HideMenuRunnable.create(this));
            dismissFaceLayout();
            mChatInput.requestFocus();
            post(ShowKeyboardRunnable.create(this));
        }
        return mInputTouchListener != null && mInputTouchListener.onTouch(v, event);
    }

    /** The text box got focus: its end is brought into view once the focus has settled. */
    void onInputFocusChange(boolean hasFocus) {
        if (hasFocus) {
            post(ScrollToEndRunnable.create(this));
        }
    }

    /** A failed preview is left to the player: it then reports completion, which resets it. */
    static boolean onPreviewError(int what, int extra) {
        Log.e("ChatInputView", "Voice preview failed: " + what + ", " + extra);
        return false;
    }

    /**
     * The text changed: text typed into an empty box lights the send icon, emptying the box puts the
     * plain icon back.
     */
    void onTextChanged(TextViewTextChangeEvent event) {
        if (event.text().length() > 0 && event.start() == 0 && event.before() == 0) {
            mSendBtn.setImageResource(R.drawable.chat_icon_send_pres);
        } else if (event.text().length() == 0 && event.before() > 0) {
            mSendBtn.setImageResource(R.drawable.chat_icon_send);
        }
    }

    /** Lets the camera go; the next camera click opens it again. */
    void releaseCamera() {
        if (mCameraHelper != null) {
            mCameraHelper.release();
            mCameraHelper = null;
        }
    }

    /** The recording is ready in the player: it plays, and the player is known to hold it. */
    void onPreviewPrepared(MediaPlayer mp) {
        mPreviewFile = mRecordVoiceFile;
        mp.start();
    }

    /**
     * The preview ended or failed: the player is reset (the one way out of its error state) and the
     * preview button shows play again.
     */
    void onPreviewCompletion(MediaPlayer mp) {
        mp.reset();
        mPreviewFile = null;
        previewStopped();
    }

    /** Puts the cursor after the last character, so the end of the text shows. */
    void scrollToEnd() {
        mChatInput.setSelection(mChatInput.length());
    }

    /** The menu stays hidden while the keyboard shows. */
    void dismissMenuIfSoftInput() {
        if (mShowSoftInput && mMenuContainer.getVisibility() == VISIBLE) {
            dismissMenuLayout();
        }
    }

    /** Shows the soft keyboard for the text box and records that it shows. */
    void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mChatInput, InputMethodManager.SHOW_IMPLICIT);
            setSoftInputState(true);
        }
    }
}
