package com.android.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    public static float density;
    public static int dpWidth;
    public static int dpHeight;
    private static boolean initialized;

    /**
     * Runs once: later calls and null contexts are ignored. All fields stay zero until the first
     * successful call.
     */
    public static void init(Context context) {
        if (initialized || (context == null)) {
            return;
        }
        // Set before the metrics are read, so a failure in the lookup below still prevents any
        // retry.
        initialized = true;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        dpWidth = (int) (screenWidth / metrics.density);
        dpHeight = (int) (screenHeight / metrics.density);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest for non-negative values. For example,
        // density 1.5 and 3dp give 4.5 + 0.5, which is 5px.
        return (int) (density * dp + 0.5f);
    }
    public static int pxToDp(float px) {
        return (int) (px / density + 0.5f);
    }
    public static int dpToPixels(float dp) {
        return (int) ((density * dp) + 0.5f);
    }
    /**
     * Scales against a 320dp-wide reference. For example, with dpWidth 360, 10dp becomes 11.25dp
     * before conversion to pixels.
     */
    public static int scaleDp(float dp) {
        if (dpWidth != 320) {
            dp = dp * dpWidth / 320;
        }
        return dpToPx(dp);
    }
    public static void setPaddingDp(View v, float left, float top, float right, float bottom) {
        // Only the horizontal padding follows screen width; top and bottom use plain dp.
        v.setPadding(scaleDp(left), dpToPx(top), scaleDp(right), dpToPx(bottom));
    }
    public static void setMarginsDp(View v, int left, int top, int right, int bottom) {
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.leftMargin = scaleDp(left);
        p.topMargin = scaleDp(top);
        p.rightMargin = scaleDp(right);
        p.bottomMargin = scaleDp(bottom);
        v.setLayoutParams(p);
    }
    public static void setMargins(View v, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.leftMargin = left;
        p.topMargin = top;
        p.rightMargin = right;
        p.bottomMargin = bottom;
        v.setLayoutParams(p);
    }
    public static void setSizeDp(View v, int width, int height) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.width = scaleDp(width);
        p.height = scaleDp(height);
        v.setLayoutParams(p);
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
