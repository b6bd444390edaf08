/*
 * A TextView whose height is set from line counts. At construction it is sized to the collapsed
 * line count read from XML attributes. animateExpanded runs an ExpandAnimation between the current
 * height and the height of all its lines, or back to the collapsed height. An optional listener
 * hears the target state and duration before the animation starts.
 */
package com.zensalio.drug.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zensalio.drug.R;

public class MoreTextView extends TextView {

    protected int collapsedLines;
    protected int animationDuration;
    public int defaultCollapsedLines = 3;
    public int defaultAnimationDuration = 350;
    private ExpandListener expandListener;

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Index 0 of the styleable gives the collapsed line count (3 if absent), and index 1 gives the
     * duration in ms (350 if absent). The default fields are read during construction, so changing
     * them afterwards has no effect.
     */
    protected void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
        collapsedLines = typedArray.getInt(0,
                defaultCollapsedLines);
        animationDuration = typedArray.getInt(1,
                defaultAnimationDuration);
        setCollapsedLines(collapsedLines);
        typedArray.recycle();
    }

    protected void setCollapsedLines(int lines) {
        setHeight(getLineHeight() * lines);
    }

    public void animateExpanded(final boolean expand) {
        clearAnimation();
        final int height = getHeight();
        // targetHeight is a change from the current height, not an absolute height. With line
        // height 40, 10 lines and a current height of 120, expanding gives 280 and collapsing to 3
        // lines gives 0.
        final int targetHeight = expand ? getLineHeight() * getLineCount() - height
                : getLineHeight() * collapsedLines - height;
        
        
        if(expandListener != null){
            expandListener.onExpandChanged(expand, animationDuration);
        }

        Animation a = new ExpandAnimation(this, height, targetHeight);
        a.setDuration(animationDuration);
        startAnimation(a);

        a.setAnimationListener(new ExpandAnimationListener(this, expand));
    }

    public interface ExpandListener {

        /**
         *
         * @param isExpand 是否展开
         * @param duration 动画时长
         */
        void onExpandChanged(boolean isExpand, int duration);
    }

    public void setOnExpandListener(ExpandListener listener) {
        expandListener = listener;

    }
}
