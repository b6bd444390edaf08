package com.android.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /** The app's cache folder on external storage when it is mounted, else the internal one. */
    public static File getExternalCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
