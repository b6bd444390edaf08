/*
 * Keeps two kinds of small flags in one private SharedPreferences file: an install timestamp,
 * written on demand and read back with a fixed fallback, and per-key "first time" booleans that
 * runOnce reports to a callback and then sets. Every write goes through apply, so it is committed
 * asynchronously.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.util.DateUtil;
import com.android.common.util.UiThreadUtils;

public class AppPreferences {
    public static final String CIRCLE_LAST_UPDATE_TIME_KEY = "CIRCLE_LAST_UPDATE_TIME";

    public static final String PREFS_NAME = "once";

    private static final String INSTALL_TIME_KEY = "appInstallTime";

    private final SharedPreferences prefs;

    public AppPreferences() {
        prefs = UiThreadUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveInstallTime() {
        String installTime = DateUtil.getCurrentTime();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(INSTALL_TIME_KEY, installTime);
        editor.apply();
    }

    public String getInstallTime() {
        // Until saveInstallTime has run, this returns a fixed timestamp string rather than null.
        return prefs.getString(INSTALL_TIME_KEY, "2017-04-25 20:56:55");
    }

    public void runOnce(String key, OnceCallback callback) {
        // The callback gets true before the flag is written. If the callback throws, the key stays
        // unset and the next call reports a first time again.
        if (!prefs.getBoolean(key, false)) {
            callback.onResult(true);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, true);
            editor.apply();
        } else
            callback.onResult(false);
    }

    public interface OnceCallback {
        void onResult(boolean isFirstTime);
    }
}
