// Stand-in for the hl book-component library (not served): decodes an image file (or an asset
// path) no larger than needed for the given size, and recycles a bitmap.
package com.hl.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    private BitmapLoader() {
    }

    public static Bitmap load(String path, Context context, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, context, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
                && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, context, options);
    }

    private static Bitmap decode(String path, Context context, BitmapFactory.Options options) {
        if (new File(path).exists()) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static void release(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
