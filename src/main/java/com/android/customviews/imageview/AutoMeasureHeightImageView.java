/*
 * Measures the view at the width its parent offers and a height that keeps the drawable's
 * width-to-height ratio. When there is no drawable, or the drawable reports no positive intrinsic
 * size, measuring falls back to ImageView's own rules.
 */
package com.android.customviews.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Image view that fills its width and takes the height that keeps its image's proportions.
 */
public class AutoMeasureHeightImageView extends ImageView {

    public AutoMeasureHeightImageView(Context context) {
        super(context);
    }

    public AutoMeasureHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A drawable such as a plain colour can report -1 for its intrinsic size; without this
        // check the ratio would divide by it or by 0.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The size part of the spec is used whatever its mode, so the width is taken even when the
        // parent only gives an upper limit.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = heightFor(width, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setMeasuredDimension(width, height);
    }

    static int heightFor(int width, int imageWidth, int imageHeight) {
        // Rounds up: width 301 with a 400x200 image gives 301*200/400 = 150.5, so 151.
        return (int) Math.ceil((float) width * imageHeight / imageWidth);
    }
}
