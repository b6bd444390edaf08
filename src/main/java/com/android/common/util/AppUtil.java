/*
 * Shortcuts that pass straight to UiThreadUtils for the app context, string resources and toasts.
 */
package com.android.common.util;

import android.content.Context;

public class AppUtil {

    public static Context getContext() {
        return UiThreadUtils.getContext();
    }

    public static String getString(int id) {
        return UiThreadUtils.getString(id);
    }

    public static void showToast(String message) {
        UiThreadUtils.showToast(message);
    }
}
