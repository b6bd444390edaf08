// Stand-in for the Sohu Cyan comment SDK (not served): a layout that reports its size changes (the soft keyboard opening or closing).
package com.sohu.cyan.android.sdk.ui.cmtpost;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout {

    /** Told the new and the old size on each change: (width, height, old width, old height). */
    public interface a_2 {
        void a(int width, int height, int oldWidth, int oldHeight);
    }

    private a_2 listener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.a(w, h, oldw, oldh);
        }
    }
}
