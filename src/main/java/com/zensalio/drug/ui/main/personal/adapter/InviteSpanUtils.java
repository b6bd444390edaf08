/*
 * Builds SpannableStrings in which every run of decimal digits is recolored and, for the invite
 * and count texts, also resized. The three public builders all follow one path: load or take the
 * text, read a color (and a dp size), wrap the text, then pass the digit pattern to applyColorSpan
 * and applySizeSpan, which walk the matches recursively. Any exception while spanning is printed,
 * and the string is returned with whatever spans were already set. maskPhone separately hides the
 * middle digits of a phone number.
 */
package com.zensalio.drug.ui.main.personal.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.android.common.util.ScreenUtil;
import com.zensalio.drug.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteSpanUtils {

    public static final String digitRegex = "\\d+";

    /**
     * Compiles a new Pattern on every call, so each span helper gets its own instance and its own
     * matcher state.
     */
    public static Pattern digitPattern() {
        return Pattern.compile(digitRegex, Pattern.CASE_INSENSITIVE);
    }

    /**
     * 种子高亮
     */
    public static SpannableString seedsHighlightText(Context context) {
        String text = context.getResources().getString(R.string.send_2000_seeds);
        int textColor = context.getResources().getColor(R.color.invite_no_friends_highlight_color);

        SpannableString spannableString = new SpannableString(text);
        try {
            applyColorSpan(textColor, spannableString, digitPattern(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * 邀请文案 数字高亮
     */
    public static SpannableString inviteHighlightText(Context context, int count) {
        // count is substituted into the resource's format pattern, so the resource needs an
        // integer specifier for the number to appear in the text.
        String text = String.format(context.getResources().getString(R.string.get_seeds_invite_friends), count);
        int textColor = context.getResources().getColor(R.color.invite_friends_divider_hlight);
        // The dimension is read in pixels and converted through ScreenUtil because the
        // AbsoluteSizeSpan built later is created with dip=true and therefore expects dp.
        int textSizeDp = ScreenUtil.pxToDp(context.getResources().getDimension(R.dimen.dp_18));

        SpannableString spannableString = new SpannableString(text);
        try {
            applyColorSpan(textColor, spannableString, digitPattern(), 0);
            applySizeSpan(textSizeDp, spannableString, digitPattern(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * 邀请的种子数 高亮
     */
    public static SpannableString countHighlightText(Context context, String text) {
        int textColor = context.getResources().getColor(R.color.invite_friends_seed_count);
        int textSizeDp = ScreenUtil.pxToDp(context.getResources().getDimension(R.dimen.dp_18));

        SpannableString spannableString = new SpannableString(text);
        try {
            applyColorSpan(textColor, spannableString, digitPattern(), 0);
            applySizeSpan(textSizeDp, spannableString, digitPattern(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Spans the first digit run that starts at or after start, then recurses from that run's end
     * and stops its own loop. Each level rescans from index 0 and skips runs before start, so in
     * the end every run is colored. For "ab 12 c 345" the first call spans [3,5). The recursive
     * call with start 5 skips "12" and spans [8,11), and since 11 equals the length it does not
     * recurse again. Recursion depth equals the number of digit runs.
     */
    private static void applyColorSpan(int color, SpannableString builder, Pattern pattern, int start) throws Exception {
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            final String group = matcher.group();

            if (matcher.start() < start) {
                continue;
            }

            final int end = matcher.start() + group.length();

            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A run that ends at the last character needs no further search.
            if (end < builder.length()) {
                applyColorSpan(color, builder, pattern, end);
            }
            break;

        }
    }

    public static void applySizeSpan(int textSize, SpannableString builder, Pattern pattern, int start)
            throws Exception {
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            final String group = matcher.group();

            if (matcher.start() < start) {
                continue;
            }

            final int end = matcher.start() + group.length();

            // The second argument true makes textSize a dp value rather than pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
            builder.setSpan(sizeSpan, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < builder.length()) {
                applySizeSpan(textSize, builder, pattern, end);
            }
            break;

        }
    }

    /**
     * Keeps the first three characters and everything from index 7 on, putting four asterisks in
     * place of indexes 3 to 6, so "12345678901" becomes "123****8901". The first substring is
     * always substring(0, 3). Input shorter than 7 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String maskPhone(String phoneNum) {
        String phoneStr1 = phoneNum.substring(0, phoneNum.length() - phoneNum.substring(3).length());
        String phoneStr2 = phoneNum.substring(7);
        String phoneStr3 = "****";
        return phoneStr1 + phoneStr3 + phoneStr2;
    }
}
