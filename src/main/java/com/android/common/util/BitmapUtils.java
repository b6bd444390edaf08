package com.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class BitmapUtils {

    /**
     * Saves the bitmap as a JPEG in the app's picture folder and tells the gallery about it; null
     * when it can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        String path = FileUtils.saveBitmap(context, "IMG_" + System.currentTimeMillis() + ".jpg", bitmap);
        if (path.length() == 0) {
            return null;
        }
        File file = new File(path);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
