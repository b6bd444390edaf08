/*
 * Draws a horizontal line of one colour below every visible row of a RecyclerView and reserves
 * that line's height under each row. A Builder gathers colour, size and margin and build() hands
 * itself to the constructor, which copies the values once, so changing the Builder later has no
 * effect on a decoration already built. getItemOffsets and onDraw share the same size, so the gap
 * the layout leaves is exactly the strip that gets painted.
 */
package com.android.customviews.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line under each row of a vertical list, of a colour and size in pixels, indented by a margin
 * at both ends.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int margin;

    HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        margin = builder.margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so each row is pushed down by size pixels and no space is
        // added above, left or right.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The left and right ends are fixed for the whole pass: the list's padding plus the
        // margin, e.g. width 400, padding 8 each side, margin 16 gives a line from x=24 to x=376.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts just below the row's bottom margin and follows the row's
            // translationY, so rows that are moving in an animation carry their line with them.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Opaque light grey and a 1-pixel line are used unless the caller sets others; margin
         * starts at 0.
         */
        int color = 0xFFDDDDDD;
        int size = 1;
        int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorResId) {
            // The resource id is resolved right away against the Builder's context, so the colour
            // is fixed when this call runs.
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
