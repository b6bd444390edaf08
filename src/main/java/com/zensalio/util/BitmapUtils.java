package com.zensalio.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zensalio.application.MyApplication;

/**
 * Bitmap helpers of the profile screens.
 */
public class BitmapUtils {

    /**
     * The bitmap as a drawable sized for the screen's density.
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(MyApplication.appContext.getResources(), bitmap);
    }
}
