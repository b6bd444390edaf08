/*
 * Gives two separate SharedPreferences stores: the private file NAME and the app's default
 * preferences. A value written to one can't be read from the other.
 */
package com.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    private static final String NAME = "common_preferences";

    /** The library's own preferences file. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
