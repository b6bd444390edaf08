package com.android.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input: phone numbers, e-mail, URLs, and counts of wide characters.
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final Pattern LETTER = Pattern.compile("^[A-Za-z]+$");

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static boolean isLetter(String text) {
        return text != null && LETTER.matcher(text).matches();
    }

    /**
     * True for null, blank text and the JSON empty values "null", "[]" and "{}" that the server
     * sends for missing data.
     */
    public static boolean isEmptyValue(String value) {
        if (value == null) {
            return true;
        }
        String trimmed = value.trim();
        return TextUtils.isEmpty(trimmed) || "null".equalsIgnoreCase(trimmed)
                || "[]".equals(trimmed) || "{}".equals(trimmed);
    }

    /** The number of characters outside ASCII, each of which counts twice in a length limit. */
    public static int countWideChars(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7f) {
                count++;
            }
        }
        return count;
    }
}
