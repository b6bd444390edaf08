/*
 * Chat input bar: a single-line text field, a count label and a send button in a row. Pressing
 * send turns the trimmed text into a JSON message and hands it to each listener in a static list
 * shared by all bars, then clears the field. onKeyboardVisibilityChanged relays keyboard show and
 * hide to the full-screen callback when one is set.
 */
package com.zalrerex.cloudlive.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import callback.FullScreenCallback;
import chatListener.MessageListener;

/**
 * 直播聊天输入栏：输入文字，发送后交给已注册的消息监听器
 */
public class InputBarView extends LinearLayout {
    /**
     * Static: a listener registered once receives messages sent from any InputBarView; registering
     * it again is ignored.
     */
    private static final List<MessageListener> listeners = new ArrayList<>();

    /**
     * Created on the thread that builds the view, so work posted to it runs on that thread's
     * looper.
     */
    final Handler handler = new Handler();
    EditText input;
    TextView countText;
    int count;
    long popupDismissTime;
    boolean keyboardShowing;
    KeyboardStateListener keyboardStateListener;
    PopupWindow popupWindow;
    private FullScreenCallback fullScreenCallback;

    public interface KeyboardStateListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public static void registerListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public InputBarView(Context context) {
        this(context, null);
    }

    public InputBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setSingleLine(true);
        // Zero width with weight 1 gives the field all the space left after the count label and
        // the button.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        countText = new TextView(context);
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(new InputBarDismissListener(this));
        new KeyboardVisibilityListener(this).addListener(new InputBarKeyboardListener(this));
    }

    public void setKeyboardStateListener(KeyboardStateListener keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }

    public void setFullScreenCallback(FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    /** Sets the count shown beside the input (gifts left to send). */
    public void setCount(int count) {
        this.count = count;
        // Posted through the handler rather than applied directly, so the label change runs on the
        // handler's thread.
        handler.post(new InputBarTextUpdater(this));
    }

    /** In landscape the keyboard covers the video: the callback moves it out of the way. */
    void onKeyboardVisibilityChanged(boolean visible) {
        if (fullScreenCallback != null) {
            if (visible) {
                fullScreenCallback.onInputOpen();
            } else {
                fullScreenCallback.onInputClose();
            }
        }
    }

    void send() {
        // Whitespace-only input trims to empty and is ignored, leaving the field as typed.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("role", "user");
            message.put("nickname", "我");
            message.put("msg", text);
            // Seconds since the epoch as text: 1700000000123 ms becomes "1700000000".
            message.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            return;
        }
        // Iterates over a copy, so a listener may register or unregister during delivery without
        // breaking the loop.
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(message);
        }
        // Cleared only after delivery; if building the JSON fails, the method returns earlier and
        // the text stays.
        input.setText("");
    }
}
