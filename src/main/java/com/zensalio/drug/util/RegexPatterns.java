package com.zensalio.drug.util;

/**
 * Regular expressions of the texts the app links.
 */
public class RegexPatterns {

    /** An http or https link; group 1 is the whole link. */
    public static final String URL_PATTERN = "(https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|])";
}
