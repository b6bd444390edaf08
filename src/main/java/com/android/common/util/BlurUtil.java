package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Box blur helpers for bitmaps
 */
public class BlurUtil {

    /**
     * Shared by both blur methods. With whole-number radii the weighted passes leave the pixels
     * unchanged.
     */
    private static float horizontalRadius = 4;
    private static float verticalRadius = 4;
    private static int passes = 7;

    public static Drawable blurToDrawable(Bitmap Original) {
        int width, height;
        height = Original.getHeight();
        width = Original.getWidth();

        // Two buffers alternate as source and destination. Each pass transposes its output, so
        // every pair of passes ends back in `in`, in the original orientation.
        int[] in = new int[width * height];
        int[] out = new int[width * height];

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Original.getPixels(in, 0, width, 0, 0, width, height);

        for (int i = 0; i < passes; i++) {
            boxBlurPass(in, out, width, height, horizontalRadius);
            // Width and height are swapped because `out` holds the transposed image; this pass
            // blurs the original columns.
            boxBlurPass(out, in, height, width, verticalRadius);
        }

        // The radius 4.0 has fraction 0, so oneOverW is 1 and each pixel keeps its center value.
        weightedBlurPass(in, out, width, height, horizontalRadius);
        weightedBlurPass(out, in, height, width, verticalRadius);

        bitmap.setPixels(in, 0, width, 0, 0, width, height);

        return new BitmapDrawable(bitmap);
    }

    public static Bitmap blurBitmap(Bitmap Original) {
        int width, height;
        height = Original.getHeight();
        width = Original.getWidth();

        int[] in = new int[width * height];
        int[] out = new int[width * height];

        Bitmap blur = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Original.getPixels(in, 0, width, 0, 0, width, height);

        for (int i = 0; i < passes; i++) {
            boxBlurPass(in, out, width, height, horizontalRadius);
            boxBlurPass(out, in, height, width, verticalRadius);
        }

        weightedBlurPass(in, out, width, height, horizontalRadius);
        weightedBlurPass(out, in, height, width, verticalRadius);

        blur.setPixels(in, 0, width, 0, 0, width, height);

        return blur;
    }

    /**
     * Blurs each row of the pixel array with a box of 2 * (int) fracRange + 1 pixels.
     * The result is written transposed: row i of src becomes column i of dst.
     * Pixels beyond the row ends are clamped to the edge pixels.
     *
     * @param src  Source pixel array
     * @param dst  Destination pixel array
     * @param w   Input array width, number of row elements
     * @param h   Input array height
     * @param fracRange   Horizontal blur range; the fractional part is ignored
     */
    public static void boxBlurPass(int[] src, int[] dst, int w, int h, float fracRange) {

        // With a range of 4, the window is n = 9 pixels wide.
        int dstIndex, i, j, outIndex, inIndex, intRange = (int)fracRange, n = 2 * intRange + 1;
        int rowStride = 0;
        int red = 0, green = 0, blue = 0, alpha = 0, pixel;

        //  Cache table for quick look up division by n
        int[] divN = new int[n * 256];
        for (int k = 0; k < 256 * n; k++)
            divN[k] = k / n;

        //  For each row
        for (i = 0; i < h; i++) {
            red = 0;
            green = 0;
            blue = 0;
            alpha = 0;

            //  Reset accumulator and recompute for all indices in domain
            for (j = -intRange; j <= intRange; j++) {
                //  Sum in starting pixel intensity values to accumulator
                pixel = src[rowStride + clamp(j, 0, w - 1)];

                //  Alpha offset is 24
                alpha += (pixel >> 24) & 0xFF;
                //  Red offset is 16
                red += (pixel >> 16) & 0xFF;
                //  Green offset is 8
                green += (pixel >> 8) & 0xFF;
                //  Blue offset is 0.
                blue += pixel & 0xFF;
            }

            //  Row i is written to column i of dst
            dstIndex = i;
            // Each pixel is written before the window slides, so the sums always describe the
            // window centred on j.
            for (j = 0; j < w; j++) {
                //  Output calculated from accumulator current totals
                dst[dstIndex] = divN[alpha] << 24 | divN[red] << 16 | divN[green] << 8 | divN[blue];

                //  inIndex is the index of the next pixel to add in when the accumulator slides one pixel to the right
                inIndex = j + intRange + 1;
                if (inIndex > w - 1)
                    inIndex = w - 1;

                //  outIndex is the index of the pixel that leaves the window
                outIndex = j - intRange;
                // Clamping to 0 removes the repeated edge pixel that the initial sum added, which
                // keeps the window at n pixels.
                if (outIndex < 0)
                    outIndex = 0;

                //  Add the pixel entering on the right
                pixel = src[inIndex + rowStride];
                alpha += ((pixel >> 24) & 0xFF);
                red += (pixel & 0xFF0000) >> 16;
                green += (pixel & 0x00FF00) >> 8;
                blue += pixel & 0x0000FF;

                //  Now subtract old alpha, r, g, b on the left
                pixel = src[outIndex + rowStride];
                alpha -= ((pixel >> 24) & 0xFF);
                red -= (pixel & 0xFF0000) >> 16;
                green -= (pixel & 0x00FF00) >> 8;
                blue -= pixel & 0x0000FF;
                // dst is the transposed image with h elements per row, so stepping by h moves down
                // column i.
                dstIndex += h;
            }

            rowStride += w;
        }
    }

    /**
     * Blends each inner pixel of a row with its two neighbours, weighted by the
     * fractional part of the range. The first and last pixel of each row are copied.
     * The result is written transposed: row y of src becomes column y of dst.
     *
     * @param src  The source pixel array
     * @param dst  The destination pixel array
     * @param w   The number of row elements in src
     * @param h The number of rows in src
     * @param fracRange The blur range; only its fractional part is used
     *
     */
    public static void weightedBlurPass(int[] src, int[] dst, int w, int h, float fracRange) {

        float oneOverW;
        int rowStride = 0, y;
        int dstIndex, j, intRange = (int)fracRange;
        int left, center, right;
        int a, r, g, b;

        fracRange -= intRange;
        // Neighbours weigh fracRange each and the center weighs 1. With a fraction of 0.5,
        // oneOverW is 0.5, which normalizes the total weight of 2.
        oneOverW = 1.0f / (1.0f + 2.0f * fracRange);

        for (y = 0; y < h; y++) {
            //  Reset dstIndex to column y, top row
            dstIndex = y;

            //  Left boundary
            dst[dstIndex] = src[rowStride];
            dstIndex += h;

            //  For all inner pixels along the row
            for (j = 1; j < w - 1; j++) {
                left = src[rowStride + j - 1];
                center = src[rowStride + j];
                right = src[rowStride + j + 1];

                //  Neighbours weighted by the fraction, plus the center pixel, normalized
                a = (int) (((int) ((((left >> 24) & 0xFF) + ((right >> 24) & 0xFF)) * fracRange) + ((center >> 24) & 0xFF)) * oneOverW);
                r = (int) (((int) ((((left >> 16) & 0xFF) + ((right >> 16) & 0xFF)) * fracRange) + ((center >> 16) & 0xFF)) * oneOverW);
                g = (int) (((int) ((((left >> 8) & 0xFF) + ((right >> 8) & 0xFF)) * fracRange) + ((center >> 8) & 0xFF)) * oneOverW);
                b = (int) (((int) (((right & 0xFF) + (left & 0xFF)) * fracRange) + (center & 0xFF)) * oneOverW);

                // Each channel is a weighted average of values 0..255, so no channel spills into
                // its neighbour's bits.
                dst[dstIndex] = b | a << 24 | r << 16 | g << 8;
                dstIndex += h;
            }
            if (w > 1)
                dst[dstIndex] = src[rowStride + w - 1];
            rowStride += w;
        }
    }

    /**
     * Assumes a <= b; otherwise values below a return a.
     */
    public static int clamp(int x, int a, int b) {
        return (x < a) ? a : (x > b) ? b : x;
    }

    public static Bitmap drawableToBitmap(Drawable d) {

        // Opaque drawables use RGB_565, which has no alpha channel and takes 2 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        return bitmap;

    }
}
