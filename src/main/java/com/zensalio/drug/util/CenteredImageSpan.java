/*
 * Draws an ImageSpan's drawable centred vertically on the text line rather than resting on the
 * baseline, by translating the canvas before drawing. Any exception thrown while computing or
 * drawing is swallowed.
 */
package com.zensalio.drug.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    /**
     * A constructor for the CenteredImageSpan.
     *
     * @param b The drawable image to draw along the text line
     */
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    // 重写此方法，使图片在行内垂直居中
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        try {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Takes the line centre as the average of baseline+descent and baseline+ascent, then
            // subtracts half the drawable height; e.g. y=100, ascent=-40, descent=10 and bounds
            // bottom 30 give (110+60)/2-15 = 70.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);

            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            // 防止crash
        }
    }

}
