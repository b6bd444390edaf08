/*
 * Text helpers for links and phone numbers. They turn each URL match into markup for an icon plus
 * a "web link" label, pull out the first URL found, and make mobile-number matches into clickable
 * dialer spans.
 */
package com.zensalio.drug.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextUtil {

    /**
     * %d takes a drawable resource id, and replaceAll fills $1 with capture group 1 of each
     * URL_PATTERN match.
     */
    public static final String LINK_TEMPLATE = "<img src='%d'/>"
            + "<links url='$1'>网页链接</links>"
            + "&nbsp;";

    /**
     * Locale.CHINA fixes how %d renders the id, so the digits do not depend on the device locale.
     */
    public static String replaceWithImageLink(String origin, int drawableId) {
        return origin.replaceAll(RegexPatterns.URL_PATTERN,
                String.format(Locale.CHINA, LINK_TEMPLATE, drawableId));
    }

    public static String findFirstMatch(CharSequence input) {
        Pattern pattern = Pattern.compile(RegexPatterns.URL_PATTERN);
        Matcher matcher = pattern.matcher(input);
        // Returns "" rather than null when no URL is found. A new Pattern is compiled on every
        // call.
        return matcher.find() ? matcher.group(0) : "";
    }

    public static SpannableStringBuilder linkifyPhoneNumbers(String text) {
        SpannableStringBuilder builder;
        if (!TextUtils.isEmpty(text)) {
            builder = new SpannableStringBuilder(text);
            // Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. The pattern is
            // unanchored, so in "x13812345678y" the span covers just "13812345678".
            Pattern pattern = Pattern.compile("[1][34578][0-9]{9}");
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String phoneNumber = matcher.group();
                if (!TextUtils.isEmpty(phoneNumber))
                    builder.setSpan(new PhoneClickListener(phoneNumber), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else
            builder = new SpannableStringBuilder();
        // Null or empty text gives an empty builder, never null.
        return builder;
    }

}
