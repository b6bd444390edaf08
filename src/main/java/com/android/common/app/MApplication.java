package com.android.common.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The library's base Application: keeps the application context, a main-thread handler and the
 * main thread for code that holds no context (UiThreadUtils and the helpers built on it).
 */
public class MApplication extends Application {

    private static Context context;
    private static Handler handler;
    private static int mainThreadId;
    private static Thread mainThread;
    private static Looper mainLooper;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        handler = new Handler();
        mainThreadId = android.os.Process.myTid();
        mainThread = Thread.currentThread();
        mainLooper = getMainLooper();
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static Looper getMainLooper2() {
        return mainLooper;
    }
}
