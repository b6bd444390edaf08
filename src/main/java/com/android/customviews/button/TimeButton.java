package com.android.customviews.button;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Countdown button (verification code resend, ad skip): once started it is disabled and shows
 * before-text, the seconds left and second-text each second; at the end it is enabled again and
 * shows the finish text.
 */
public class TimeButton extends Button {

    private static final long TICK = 1000L;

    private String beforeText = "";
    private String secondText = "";
    private String finishText;
    private long duration = 60 * 1000L;
    private long endTime;
    private boolean counting;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.uptimeMillis();
            if (left <= 0) {
                finish();
                return;
            }
            setText(countingText(left));
            handler.postDelayed(this, Math.min(TICK, left));
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text before the seconds while counting. */
    public TimeButton setBeforeText(String beforeText) {
        this.beforeText = beforeText == null ? "" : beforeText;
        return this;
    }

    /** Text after the seconds while counting, such as a unit. */
    public TimeButton setSecondText(String secondText) {
        this.secondText = secondText == null ? "" : secondText;
        return this;
    }

    /** Text once the countdown has ended. */
    public TimeButton setFinishText(String finishText) {
        this.finishText = finishText;
        return this;
    }

    public TimeButton setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        handler.removeCallbacks(tick);
        counting = true;
        setEnabled(false);
        endTime = SystemClock.uptimeMillis() + duration;
        tick.run();
    }

    public boolean isCounting() {
        return counting;
    }

    /** Stops the countdown; call when the screen goes. */
    public void clearTimer() {
        handler.removeCallbacks(tick);
        if (counting) {
            finish();
        }
    }

    /**
     * Whole seconds left, rounded up, so the first second shown is the full duration.
     */
    String countingText(long millisLeft) {
        return beforeText + ((millisLeft + TICK - 1) / TICK) + secondText;
    }

    private void finish() {
        counting = false;
        setEnabled(true);
        if (finishText != null) {
            setText(finishText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            tick.run();
        }
    }
}
