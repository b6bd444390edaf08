package com.android.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * Checks of user input: phone numbers, e-mail, URLs, and counts of wide characters.
 * Text helpers for what the screens show: keyword highlights, full-width counts, emoji checks.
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

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    private static boolean isFullWidthChar(char c) {
        return (c >= 0x3000 && c <= 0x9fff) || (c >= 0xff00 && c <= 0xffef) || (c >= 0xac00 && c <= 0xd7af);
    }

    /** True when every character is full-width (such as Chinese). */
    public static boolean isFullWidth(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isFullWidthChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasFullWidthChars(CharSequence text) {
        return countFullWidthChars(text) > 0;
    }

    public static int countFullWidthChars(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isFullWidthChar(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /** True when the text holds an emoji or another symbol outside the basic plane. */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27bf)) {
                return true;
            }
        }
        return false;
    }

    /** Trims the text and joins its lines with spaces; null gives "". */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }

    /**
     * Colours each occurrence of the keywords (separated by spaces or commas) in the text; with
     * highlight false the text stays plain.
     */
    public static CharSequence highlight(String text, String keywords, int color, boolean highlight) {
        if (text == null) {
            return "";
        }
        if (!highlight || isEmpty(keywords)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (String keyword : keywords.split("[\\s,，]+")) {
            if (keyword.length() == 0) {
                continue;
            }
            String key = keyword;
            int from = indexOfIgnoreCase(text, key, 0);
            while (from >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), from, from + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = indexOfIgnoreCase(text, key, from + key.length());
            }
        }
        return spannable;
    }

    private static int indexOfIgnoreCase(String text, String key, int from) {
        for (int i = from; i <= text.length() - key.length(); i++) {
            if (text.regionMatches(true, i, key, 0, key.length())) {
                return i;
            }
        }
        return -1;
    }

    public static CharSequence highlightKeywords(String text, String keywords, int color) {
        return highlight(text, keywords, color, true);
    }
}
