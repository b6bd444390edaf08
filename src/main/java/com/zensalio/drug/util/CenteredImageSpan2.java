/*
 * Image span whose draw centers the drawable on the vertical middle of the text's
 * ascent-to-descent range, instead of using ImageSpan's alignment.
 */
package com.zensalio.drug.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * Description: solve the common image-center problem
 */

public class CenteredImageSpan2 extends ImageSpan {

    public CenteredImageSpan2(Drawable b) {
        super(b);
    }

    /**
     * The draw override below ignores this alignment value and centers the drawable.
     */
    public CenteredImageSpan2(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Middle of the line minus half the drawable height: y=100, ascent=-30 and descent=8
            // give (108+70)/2=89, so a 40px-tall drawable spans 69 to 109.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

            // save and restore keep the translate from shifting whatever is drawn after this span.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception ignored) {
        }
    }
}
