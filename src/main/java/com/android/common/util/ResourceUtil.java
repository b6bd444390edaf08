package com.android.common.util;

import android.os.Handler;

/**
 * Resources and the main-thread handler of the application, for code that holds no context.
 */
public class ResourceUtil {

    public static String getString(int id) {
        return UiThreadUtils.getString(id);
    }

    public static String[] getStringArray(int id) {
        return UiThreadUtils.getStringArray(id);
    }

    public static int getColor(int id) {
        return UiThreadUtils.getColor(id);
    }

    public static int getColor2(int id) {
        return UiThreadUtils.getColor(id);
    }

    public static int getDimen(int id) {
        return UiThreadUtils.getDimensionPixelSize(id);
    }

    public static Handler getHandler() {
        return UiThreadUtils.getHandler();
    }

    public static boolean post(Runnable runnable) {
        return UiThreadUtils.post(runnable);
    }

    /** Runs the runnable on the main thread: at once there, else posted. */
    public static void postEvent(Runnable runnable) {
        UiThreadUtils.runOnUiThread(runnable);
    }

    public static void showToast(String message) {
        UiThreadUtils.showToast(message);
    }

    public static void showToast(int stringId) {
        UiThreadUtils.showToastResource(stringId);
    }
}
