package com.android.common.util;

import android.text.TextUtils;

public class EmptyUtil {

    /** True when every value is null or empty (and for no values at all). */
    public static boolean isEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }
}
