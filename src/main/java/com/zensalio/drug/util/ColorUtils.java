/*
 * Blends two ARGB colour ints channel by channel by going through eight-digit hex strings. Each
 * channel becomes from + (to - from) * factor, truncated toward zero. The rebuilt string is parsed
 * back with Color.parseColor.
 */
package com.zensalio.drug.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * @param factor 值从0-1
     */
    public static int blendColor(int from, int to, float factor) {
        String fromColor = String.format("#%08x", from);
        String toColor = String.format("#%08x", to);
        String blendedColor = blendHexColor(fromColor, toColor, factor);


        int blendedInt;
        try {
            // A factor outside 0 to 1 can push a channel below 0 or above 255. That produces a hex
            // string of the wrong length, parseColor throws, and the to colour is returned.
            blendedInt = Color.parseColor(blendedColor);
        } catch (IllegalArgumentException e) {
            blendedInt = to;
        }
        return blendedInt;
    }

    private static String blendHexColor(String from, String to, float factor) {
        int fromA = Integer.parseInt(from.substring(1, 3), 16);
        int fromR = Integer.parseInt(from.substring(3, 5), 16);
        int fromG = Integer.parseInt(from.substring(5, 7), 16);
        int fromB = Integer.parseInt(from.substring(7), 16);

        int toA = Integer.parseInt(to.substring(1, 3), 16);
        int toR = Integer.parseInt(to.substring(3, 5), 16);
        int toG = Integer.parseInt(to.substring(5, 7), 16);
        int toB = Integer.parseInt(to.substring(7), 16);

        String blendedColor = "#";
        // Worked example: with from alpha 0x00, to alpha 0xff and factor 0.5, alpha becomes (int)
        // 127.5 = 127, written as 7f.
        blendedColor += toHexByte((int) (fromA + ((toA - fromA) * factor)));
        blendedColor += toHexByte((int) (fromR + ((toR - fromR) * factor)));
        blendedColor += toHexByte((int) (fromG + ((toG - fromG) * factor)));
        blendedColor += toHexByte((int) (fromB + ((toB - fromB) * factor)));
        return blendedColor;
    }

    private static String toHexByte(int number) {
        String hex = Integer.toHexString(number);
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
