package com.android.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.File;

public class CommonUtil {

    /**
     * Writes the bitmap as a JPEG named name.jpg in the folder (made when missing); null when
     * it can't be written.
     */
    public static File saveBitmap(String dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String path = FileUtils.saveBitmapAs(null, dir, name + ".jpg", bitmap);
        return path.length() == 0 ? null : new File(path);
    }

    /** The height of the system navigation bar in dp; 0 where there is none. */
    public static int getBottomInset(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        return (int) (resources.getDimensionPixelSize(id) / resources.getDisplayMetrics().density + 0.5f);
    }
}
