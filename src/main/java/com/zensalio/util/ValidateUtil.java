package com.zensalio.util;

import android.text.TextUtils;

import com.android.common.util.StringUtils;

/**
 * Checks of what the user typed into the account and feedback forms.
 */
public class ValidateUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }

    public static boolean isEmail(String email) {
        return StringUtils.isEmail(email);
    }

    /**
     * A mainland mobile number, as StringUtils.isPhoneNumber accepts it.
     */
    public static boolean isMobile(String phone) {
        return StringUtils.isPhoneNumber(phone);
    }
}
