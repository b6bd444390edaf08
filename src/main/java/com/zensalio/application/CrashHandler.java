/*
 * Logs an uncaught exception with its thread's name, reports it through MobclickAgent when the
 * application context is set, and then passes it on to the handler that was the default when this
 * object was built.
 */
package com.zensalio.application;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 未捕获异常的处理：记录并上报，再交给系统默认的处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // Read once here, so a default installed later is never called from this handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        if (MyApplication.appContext != null) {
            MobclickAgent.reportError(MyApplication.appContext, ex);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
