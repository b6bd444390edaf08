package com.android.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtil {

    /**
     * Writes the bitmap as a JPEG named name.jpg in the folder (made when missing); null when
     * it can't be written.
     */
    public static File saveBitmap(String dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    /** The height of the system navigation bar in dp; 0 where there is none. */
    public static int getBottomInset(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        return ScreenUtil.pxToDp(resources.getDimensionPixelSize(id));
    }
}
