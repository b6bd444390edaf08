/*
 * Base for the live and playback screens, built around one main-thread Handler that times the
 * title bar's auto-hide and the tips' hiding. Subclasses assign titleBar and tipView after their
 * own setContentView. Each showTitleBar restarts a five-second hide, and hideTitleBar cancels it.
 * onDestroy drops every pending callback on that handler and releases the SDK before the framework
 * teardown runs.
 */
package com.zalrerex.cloudlive.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalrerex.media.player.config.AppConfig;
import com.zalrerex.sdk.HtSdk;

/**
 * 直播与回放界面的共同部分：标题栏的显示与自动隐藏、提示条、退出与出错对话框
 */
public abstract class BasicHtActivity extends FragmentActivity {
    /** The title bar hides itself this long after it was shown. */
    static final long TITLE_BAR_DELAY = 5000L;
    /**
     * Each tip shown by showTip is hidden this many milliseconds after it appears.
     */
    static final long TIP_DELAY = 3000L;

    /**
     * Also used by subclasses and by ProfilePagerAdapter to post work. onDestroy clears everything
     * posted here at once.
     */
    final Handler handler = new Handler();
    /**
     * Stays null until a subclass assigns it; the show and hide methods then only change the flag
     * and the timer.
     */
    View titleBar;
    TextView tipView;
    boolean isTitleBarShow = true;

    /**
     * A single instance, so removeCallbacks can find and cancel the hide that is waiting to run.
     */
    private final Runnable hideTitleBarTask = new Runnable() {
        @Override
        public void run() {
            hideTitleBar();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass setup, which runs only after this super call returns.
        AppConfig.context = getApplicationContext();
    }

    void showTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
        isTitleBarShow = true;
        // Each show restarts the countdown, so the bar stays up a full five seconds from its
        // latest show.
        autoDismissTitleBar();
    }

    void hideTitleBar() {
        // Cancelled first so that a hide still queued from an earlier show does not fire later.
        stopDismissTitleBar();
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        isTitleBarShow = false;
    }

    void autoDismissTitleBar() {
        // Removing before posting keeps at most one hide pending. If the bar is shown at 0 s and
        // again at 3 s, it hides at 8 s, not at 5 s.
        handler.removeCallbacks(hideTitleBarTask);
        handler.postDelayed(hideTitleBarTask, TITLE_BAR_DELAY);
    }

    void stopDismissTitleBar() {
        handler.removeCallbacks(hideTitleBarTask);
    }

    void toggleTitleBar() {
        if (isTitleBarShow) {
            hideTitleBar();
        } else {
            showTitleBar();
        }
    }

    /**
     * view must not be null. Each call posts its own hide and cancels none, so a tip shown at 0 s
     * and again at 2 s disappears at 3 s.
     */
    void showTip(String tip, final View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(tip);
        }
        view.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, TIP_DELAY);
    }

    void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定退出吗？")
                .setPositiveButton(android.R.string.ok, new ExitConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
    }

    /** Shown when the room or video can't be played: reload or leave. */
    void showErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("重新加载", new DialogReloadListener(this))
                .setNegativeButton("退出", new DialogExitListener(this))
                .show();
    }

    void showNoticeDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending title-bar hide and tip hide, so none of them touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Released here, before super.onDestroy, for both subclasses.
        HtSdk.getInstance().release();
        super.onDestroy();
    }
}
