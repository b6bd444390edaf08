package com.android.customviews.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh frame of the app's lists and web pages: ultra-ptr's frame with its classic
 * header. Callers set a PtrHandler and end each refresh with refreshComplete().
 */
public class PtrCustomLayout extends PtrClassicFrameLayout {

    public PtrCustomLayout(Context context) {
        super(context);
    }

    public PtrCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
