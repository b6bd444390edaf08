// Stand-in for the Sohu Cyan comment SDK (not served): the emoji panel under a comment box, a plain layout here.
package com.sohu.cyan.android.sdk.ui.cmtpost;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FaceRelativeLayout extends RelativeLayout {

    public FaceRelativeLayout(Context context) {
        super(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
