package com.android.common.util;

import java.util.regex.Pattern;

/**
 * Checks of what users type as their name and introduction.
 */
public class InputChecker {

    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_-]+$");
    private static final Pattern INVALID = Pattern.compile("[<>\\\\{}|^`]");

    /** Chinese characters, letters, digits, "_" and "-" only. */
    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /** True when the text holds an emoji or a markup character. */
    public static boolean containsInvalidContent(String text) {
        if (text == null) {
            return false;
        }
        return StringUtils.containsEmoji(text) || INVALID.matcher(text).find();
    }
}
