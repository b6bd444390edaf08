package com.calroria.chatinput.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The input bar's panel for choosing photos; shown when the photo menu item is picked.
 */
public class SelectPhotoView extends FrameLayout {

    public SelectPhotoView(Context context) {
        super(context);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
