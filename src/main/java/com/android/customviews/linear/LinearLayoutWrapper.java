package com.android.customviews.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that lists the rows a caller adds to it.
 */
public class LinearLayoutWrapper extends LinearLayout {

    public LinearLayoutWrapper(Context context) {
        super(context);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
