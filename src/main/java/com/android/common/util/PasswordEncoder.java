package com.android.common.util;

/**
 * The form in which a password travels to the server: its MD5 hex digest.
 */
public class PasswordEncoder {

    public static String encode(String password) {
        return HashUtils.hash(password);
    }
}
