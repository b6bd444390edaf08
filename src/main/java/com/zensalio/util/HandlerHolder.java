package com.zensalio.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread for the screens' delayed work.
 */
public class HandlerHolder {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean post(Runnable task) {
        return getHandler().post(task);
    }
}
