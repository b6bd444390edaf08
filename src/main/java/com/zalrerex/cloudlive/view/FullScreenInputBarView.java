/*
 * Overlays chat messages as danmaku on top of the video in full screen. The constructor fills the
 * frame with a DanmakuView and wraps it in a DanmakuOverlay. The instance methods apart from
 * isInputVisible forward to that overlay: appendText adds a message, setDanmakuOn pauses or
 * resumes it, onPause and onResume pass the lifecycle on, and release ends it.
 */
package com.zalrerex.cloudlive.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import chatListener.MessageListener;
import master.flame.danmaku.ui.widget.DanmakuView;
import playerui.DanmakuOverlay;

/**
 * 全屏播放时的弹幕层：聊天消息以弹幕显示在视频上
 */
public class FullScreenInputBarView extends FrameLayout {
    /**
     * Static, so one list is shared by every instance; registerListener skips a listener already
     * present.
     */
    private static final List<MessageListener> listeners = new ArrayList<>();

    private final DanmakuOverlay danmaku;
    /**
     * Starts true, so messages show until setDanmakuOn(false) is called.
     */
    private boolean danmakuOn = true;

    public static void registerListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public FullScreenInputBarView(Context context) {
        this(context, null);
    }

    public FullScreenInputBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DanmakuView view = new DanmakuView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmaku = new DanmakuOverlay(view);
    }

    public void setDanmakuOn(boolean on) {
        danmakuOn = on;
        if (on) {
            danmaku.resume();
        } else {
            danmaku.pause();
        }
    }

    /** Whether chat messages are shown over the video. */
    public boolean isInputVisible() {
        return danmakuOn && isShown();
    }

    public void appendText(SpannableString text, boolean isMine) {
        danmaku.addDanmaku(text, isMine);
    }

    public void onPause() {
        danmaku.pauseIfPlaying();
    }

    public void onResume() {
        danmaku.resumeIfPaused();
    }

    public void release() {
        danmaku.release();
    }
}
