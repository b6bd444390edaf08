/*
 * Changes height linearly with interpolated time. With startHeight 100 and deltaHeight -60, an
 * interpolatedTime of 0.5 gives 100 - 30 = 70 pixels; the result is truncated to an int.
 */
package com.zensalio.drug.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a MoreTextView from startHeight by deltaHeight over the animation's duration.
 */
final class ExpandAnimation extends Animation {
    private final MoreTextView view;
    private final int startHeight;
    private final int deltaHeight;

    ExpandAnimation(MoreTextView view, int startHeight, int deltaHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.deltaHeight = deltaHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.setHeight((int) (startHeight + deltaHeight * interpolatedTime));
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
