package com.zensalio.drug.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

/**
 * The book shelf's sync tip: shown once per run of the app, and closed by itself after a delay.
 */
public class DelayedTaskManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean tipShown;

    private DelayedTaskManager() {
    }

    public static DelayedTaskManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isTipShown() {
        return tipShown;
    }

    public void setTipShown(boolean tipShown) {
        this.tipShown = tipShown;
    }

    /** Closes the dialog after delayMillis, unless it is gone by then. */
    public void dismissDelayed(final DialogFragment dialog, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }, delayMillis);
    }

    private static class SingletonHolder {
        private static final DelayedTaskManager INSTANCE = new DelayedTaskManager();
    }
}
