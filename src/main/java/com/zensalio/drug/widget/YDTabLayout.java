/*
 * Extends TabLayout so that, in scrollable mode, about seven tabs fit across the screen. It does
 * this by writing TabLayout's private minimum tab width through reflection. It also re-scrolls the
 * indicator to the selected tab whenever the window regains focus.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * customzie behavior of tablayout
 */
public class YDTabLayout extends TabLayout {

    /**
     * Divisor for the screen width: each tab's minimum width is one seventh of it.
     */
    private static final int VISIBLE_TAB_COUNT = 7;
    /**
     * Private support-library field name. If a library build lacks it, the reflection below fails
     * and the stock minimum stays in place.
     */
    private static final String SCROLLABLE_MIN_WIDTH_FIELD = "mScrollableTabMinWidth";

    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;

    public YDTabLayout(Context context) {
        super(context);
    }

    public YDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this (context, attrs) constructor applies the adjusted width; the other two keep
        // TabLayout's default.
        adjustScrollableTabMinWidth();
    }

    public YDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void adjustScrollableTabMinWidth() {
        int screenWidth = getScreenSize(getContext())[INDEX_ZERO];
        // Example: a 1080 px wide screen gives 1080 / 7 = 154 px (integer division).
        int tabWidth = screenWidth / VISIBLE_TAB_COUNT;
        try {
            Field minWidthField = TabLayout.class.getDeclaredField(SCROLLABLE_MIN_WIDTH_FIELD);
            minWidthField.setAccessible(true);
            // The value is stored as a boxed Integer, which Field.set unboxes into the int field.
            minWidthField.set(this, tabWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Get screen size.
     *
     * @return array of size (int width, int height)
     */
    public static int[] getScreenSize(Context context) {
        int[] s = new int[2];
        s[INDEX_ZERO] = 0;
        s[INDEX_ONE] = 0;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point p = new Point();
        display.getSize(p);
        s[INDEX_ZERO] = p.x;
        s[INDEX_ONE] = p.y;

        // Each step runs only if the previous one left a zero width or height. The chain goes
        // Display.getSize, then DisplayMetrics, then the deprecated getWidth and getHeight. If all
        // three fail, the result can still be zeros.
        if (!isValidSize(s)) {
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            s[INDEX_ZERO] = metric.widthPixels;
            s[INDEX_ONE] = metric.heightPixels;
        }

        if (!isValidSize(s)) {
            s[INDEX_ZERO] = display.getWidth();
            s[INDEX_ONE] = display.getHeight();

        }
        return s;
    }

    private static boolean isValidSize(int[] s) {
        // Both dimensions must be non-zero; a single zero sends the lookup to the next method.
        return s[INDEX_ZERO] != 0 && s[INDEX_ONE] != 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Focus changes such as returning from a dialog can leave the indicator misplaced, so
            // it is re-synced to the selected tab without animation drift.
            setScrollPosition(getSelectedTabPosition(), 0f, true);
        }
    }
}
