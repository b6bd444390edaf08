package com.android.customviews.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Drawer that slides its content out by its handle; the layout names both (android:handle,
 * android:content).
 */
public class SlidingDrawer extends android.widget.SlidingDrawer {

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
