/*
 * Keeps display size and density in static fields, filled once by init, and converts between dp
 * and pixels with them. scaleDp scales a dp value by the screen's dp width relative to 320 before
 * converting, and the padding, margin and size setters apply it to a view's layout.
 * getScreenWidth, getScreenHeight and getRealScreenWidth query the display afresh on each call.
 * The capture methods draw every child of a scroll view onto one bitmap tall enough for all of
 * them.
 */
package com.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * Screen sizes and pictures of long scrolling content, as shared images.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;

    public static float density;
    public static int dpWidth;
    public static int dpHeight;
    private static boolean initialized;

    public static void init(Context context) {
        // Only the first call with a non-null context fills the fields; until then they are 0, so
        // dpToPx and scaleDp return 0.
        if (initialized || (context == null)) {
            return;
        }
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
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, for example
        // 10 dp at density 2.75 gives 28.
        return (int) (density * dp + 0.5f);
    }
    public static int pxToDp(float px) {
        return (int) (px / density + 0.5f);
    }
    public static int dpToPixels(float dp) {
        return (int) ((density * dp) + 0.5f);
    }
    public static int scaleDp(float dp) {
        if (dpWidth != 320) {
            // Example: with dpWidth 360 and density 3, 16 dp becomes 18 dp and then 54 pixels.
            dp = dp * dpWidth / 320;
        }
        return dpToPx(dp);
    }
    public static void setPaddingDp(View v, float left, float top, float right, float bottom) {
        // Only the left and right padding are scaled by screen width; top and bottom are converted
        // as plain dp.
        v.setPadding(scaleDp(left), dpToPx(top), scaleDp(right), dpToPx(bottom));
    }
    public static void setMarginsDp(View v, int left, int top, int right, int bottom) {
        // The cast needs layout params that are MarginLayoutParams, which depends on the parent
        // layout; setLayoutParams then applies the change.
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
        // Unlike the fields set by init, this reads the current display on each call.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The full width of the display in pixels, system bars included. */
    public static int getRealScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The whole content of the scroll view, the part scrolled out of sight too, drawn at the
     * activity's screen width on a white background.
     */
    public static Bitmap captureLongScrollView(Activity activity, ScrollView scrollView) {
        // A scroll view not laid out yet has width 0, so the screen width is used instead.
        int width = scrollView.getWidth() > 0 ? scrollView.getWidth() : ScreenUtil.getScreenWidth(activity);
        return drawContent(scrollView, width);
    }

    /** The whole content of the scroll view at its own width, on a white background. */
    public static Bitmap captureScrollContent(ScrollView scrollView) {
        return drawContent(scrollView, scrollView.getWidth());
    }

    private static Bitmap drawContent(ScrollView scrollView, int width) {
        int height = 0;
        // The bitmap height is the sum of the children's heights, which covers content scrolled
        // out of view.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // createBitmap rejects a zero width or height, hence the minimum of 1; RGB_565 has no
        // alpha channel, so the white fill serves as the background.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            // Each child draws at the canvas origin, with no offset between children.
            child.draw(canvas);
        }
        return bitmap;
    }
}
