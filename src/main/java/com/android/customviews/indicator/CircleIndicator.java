/*
 * Draws count ovals in a centred row, painting the one at currentPosition in the selected colour
 * and the others in the normal colour. Sizes given to the setters are in dp and multiplied by the
 * display density when stored, so all drawing is in pixels. setViewPager reads the page count and
 * current page from a pager and registers a CircleIndicatorPageListener on it, while setPageCount
 * and setCurrentPosition set the same two fields directly. onMeasure asks for exactly enough room
 * for the row, and onDraw centres the row inside whatever size it was given.
 */
package com.android.customviews.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a page of the pager it is set to; the current page's dot in the selected
 * colour. Sizes are given in dp.
 */
public class CircleIndicator extends View {

    /**
     * Package-visible, so code in the same package can set the page count and current dot
     * directly.
     */
    int count;
    int currentPosition;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private final float density;
    private float indicatorWidth;
    private float indicatorHeight;
    private float indicatorMargin;
    private float indicatorPadding;
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.GRAY;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Defaults at density 2: 12-pixel dots, 12 pixels between dots and 8 pixels around the
        // row.
        indicatorWidth = indicatorHeight = 6 * density;
        indicatorMargin = 6 * density;
        indicatorPadding = 4 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gives zero dots.
        count = adapter == null ? 0 : adapter.getCount();
        currentPosition = viewPager.getCurrentItem();
        // A listener is added on every call, so setting the same pager twice registers two.
        viewPager.addOnPageChangeListener(new CircleIndicatorPageListener(this));
        requestLayout();
        invalidate();
    }

    public void setPageCount(int count) {
        this.count = count;
        // The dot count changes the needed width, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // The size does not change, so only a redraw is needed.
        invalidate();
    }

    public void setIndicatorRadius(float radius) {
        // The radius is in dp, and the dot is twice that wide and high: radius 3 at density 2
        // makes a 12-pixel dot.
        indicatorWidth = indicatorHeight = 2 * radius * density;
        requestLayout();
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width * density;
        requestLayout();
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height * density;
        requestLayout();
    }

    public void setIndicatorMargin(float margin) {
        indicatorMargin = margin * density;
        requestLayout();
    }

    public void setIndicatorPadding(float padding) {
        indicatorPadding = padding * density;
        requestLayout();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width plus padding on both sides: 3 dots at density 2 give 3*12 + 2*12 + 2*8 = 76,
        // plus the view's own padding. max keeps zero dots from adding a negative gap.
        int width = (int) (count * indicatorWidth + Math.max(0, count - 1) * indicatorMargin + 2 * indicatorPadding)
                + getPaddingLeft() + getPaddingRight();
        // One dot high plus padding above and below: 12 + 2*8 = 28 at density 2, before the view's
        // own padding.
        int height = (int) (indicatorHeight + 2 * indicatorPadding) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller parent size take precedence over the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn, and the (count - 1) below is never negative.
        if (count <= 0) {
            return;
        }
        float rowWidth = count * indicatorWidth + (count - 1) * indicatorMargin;
        // Centred on the full view width: a 76-pixel view with a 60-pixel row starts at x=8.
        float left = (getWidth() - rowWidth) / 2f;
        float top = (getHeight() - indicatorHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (indicatorWidth + indicatorMargin);
            dot.set(x, top, x + indicatorWidth, top + indicatorHeight);
            // A currentPosition outside 0..count-1 leaves every dot in the normal colour.
            paint.setColor(i == currentPosition ? selectedColor : normalColor);
            canvas.drawOval(dot, paint);
        }
    }
}
