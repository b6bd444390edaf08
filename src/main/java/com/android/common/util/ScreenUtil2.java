package com.android.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

/**
 * Screen sizes and pictures of long scrolling content, as shared images.
 */
public class ScreenUtil2 {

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
        int width = scrollView.getWidth() > 0 ? scrollView.getWidth() : ScreenUtil.getScreenWidth(activity);
        return drawContent(scrollView, width);
    }

    /** The whole content of the scroll view at its own width, on a white background. */
    public static Bitmap captureScrollContent(ScrollView scrollView) {
        return drawContent(scrollView, scrollView.getWidth());
    }

    private static Bitmap drawContent(ScrollView scrollView, int width) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            child.draw(canvas);
        }
        return bitmap;
    }
}
