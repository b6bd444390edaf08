/*
 * Decides whether a guide, keyed by an int flag, is being shown for the first time, using a
 * per-process SparseBooleanArray in front of a SharedPreferences record.
 */
package com.zensalio.drug.util;

import android.content.SharedPreferences;
import android.util.SparseBooleanArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum GuideViewManager {
    INSTANCE;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideType {
    }

    @Deprecated
    public static final int GUIDE_FLAG_2 = 1 << 1;
    @Deprecated
    public static final int GUIDE_FLAG_4 = 1 << 2;
    @Deprecated
    public static final int GUIDE_FLAG_8 = 1 << 3;
    @Deprecated
    public static final int GUIDE_FLAG_16 = 1 << 4;

    SparseBooleanArray seenMasks = new SparseBooleanArray();

    final SharedPreferences prefs;

    {
        prefs = com.android.common.util.PreferencesHelper.getPreferences(com.android.common.util.AppUtil.getContext());
    }

    /**
     * The first call per flag in a process reads key "GUIDE_MASK_"+flag (flag 2 gives
     * GUIDE_MASK_2), stores true when absent and returns true only then; later calls return false
     * without touching prefs.
     */
    public boolean isFirstShow(@GuideType int flag) {
        if (seenMasks.get(flag)) return false;

        seenMasks.put(flag, true);

        String key = "GUIDE_MASK_" + flag;
        boolean seen = prefs.getBoolean(key, false);
        if (!seen)
            prefs.edit().putBoolean(key, true).apply();
        return !seen;
    }
}
