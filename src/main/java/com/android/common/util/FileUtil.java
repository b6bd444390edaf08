package com.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileUtil {

    /**
     * The path of the file name in the folder; when the file is missing it is first written from
     * the drawable resource, so a share can attach it.
     */
    public static String getFilePath(String dir, String name, int drawableId) {
        File file = new File(dir, name);
        if (file.isFile()) {
            return file.getAbsolutePath();
        }
        Context context = UiThreadUtils.getContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        FileUtils.saveBitmapAs(context, file.getParent(), file.getName(), bitmap);
        return file.getAbsolutePath();
    }
}
