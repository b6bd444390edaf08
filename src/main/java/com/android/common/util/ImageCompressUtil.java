package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload: scaled down to fit the screen, written as JPEG.
 */
public class ImageCompressUtil {

    /** The folder the compressed copies go to, with a trailing separator. */
    public static String getCompressDir() {
        File dir = new File(StorageUtil.getExternalCacheDirectory(UiThreadUtils.getContext()), "compress");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Writes a copy of the picture no larger than maxWidth x maxHeight (scaled by a power of two)
     * at the JPEG quality to outPath; returns outPath, or the original path where the picture
     * can't be read or written.
     */
    public static String compressImage(String path, String outPath, int quality, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && ((options.outWidth + sampleSize - 1) / sampleSize > maxWidth
                    || (options.outHeight + sampleSize - 1) / sampleSize > maxHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return path;
            }
            return outPath;
        } catch (IOException e) {
            return path;
        } finally {
            FileUtils.closeQuietly(out);
            bitmap.recycle();
        }
    }
}
