package com.zensalio.drug.ui.circle.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calroria.chatinput.CaptureListener;
import com.calroria.chatinput.ChatInputView;
import com.calroria.chatinput.OnMenuClickListener;
import com.calroria.chatinput.RecordVoiceListener;
import com.calroria.messages.MessageList;
import com.calroria.messages.MsgListAdapter;
import com.zensalio.api.interfaces.IMessage;
import com.zensalio.drug.R;

/**
 * The chat screen's body: title, message list and input bar. It reports its size changes, and
 * from them whether the soft keyboard went away (KEYBOARD_STATE_HIDE) or came up.
 */
public class ChatView extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;

    public static final int KEYBOARD_STATE_HIDE = -1;

    public interface KeyboardStateListener {
        void onKeyBoardStateChanged(int state);
    }

    public interface SizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    @BindView(R.id.title_tv)
    TextView mTitle;

    @BindView(R.id.msg_list)
    MessageList mMsgList;

    @BindView(R.id.chat_input)
    ChatInputView mChatInput;

    @BindView(R.id.aurora_ll_menuitem_container)
    LinearLayout mMenuLl;

    private KeyboardStateListener mKeyboardStateListener;

    private SizeChangeListener mSizeChangeListener;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initModule() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        mMsgList.setAdapter(adapter);
    }

    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    public void setKeyboardStateListener(KeyboardStateListener listener) {
        this.mKeyboardStateListener = listener;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.mSizeChangeListener = listener;
    }

    /** Touches on the message list and on the input box go to the listener (the input box's after the bar's own). */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mMsgList.setOnTouchListener(listener);
        mChatInput.setInputTouchListener(listener);
    }

    public void setChatInputListener(OnMenuClickListener listener) {
        mChatInput.setMenuClickListener(listener);
    }

    public void setVoiceRecordListener(RecordVoiceListener listener) {
        mChatInput.setRecordVoiceListener(listener);
    }

    public void setExtraInputListener(CaptureListener listener) {
        mChatInput.setCaptureListener(listener);
    }

    public void setCameraCaptureFile(String path, String fileName) {
        mChatInput.setCameraCaptureFile(path, fileName);
    }

    public void setRecordVoiceFile(String path, String fileName) {
        mChatInput.setRecordVoiceFile(path, fileName);
    }

    /** The keyboard's height, so the menu panel takes the same room. */
    public void setKeyboardHeight(int height) {
        mChatInput.setMenuContainerHeight(height);
    }

    /** The window shrank: the keyboard is up, so the menu panel goes. */
    public void onHeightShrunk() {
        mChatInput.setSoftInputState(true);
        mChatInput.dismissMenuLayout();
    }

    /** The window grew back: the keyboard is down. */
    public void onHeightRestored() {
        mChatInput.setSoftInputState(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSizeChangeListener != null) {
            mSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
        if (mKeyboardStateListener != null && oldh != 0 && h != oldh) {
            mKeyboardStateListener.onKeyBoardStateChanged(h > oldh ? KEYBOARD_STATE_HIDE : KEYBOARD_STATE_SHOW);
        }
    }
}
