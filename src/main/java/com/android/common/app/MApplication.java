package com.android.common.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zensalio.application.MyApplication;

/**
 * The library's view of the running application: its context, main handler and main thread,
 * which the app's MyApplication keeps when it starts.
 */
public final class MApplication {

    private MApplication() {
    }

    public static Context getContext() {
        return MyApplication.appContext;
    }

    public static Handler getHandler() {
        return MyApplication.getHandler();
    }

    public static int getMainThreadId() {
        return MyApplication.getMainThreadId();
    }

    public static Thread getMainThread() {
        return Looper.getMainLooper().getThread();
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }
}
