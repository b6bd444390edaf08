package com.zensalio.drug.widget;

import android.view.animation.Animation;

/**
 * When the height animation ends, fixes the view at its final height: every line when expanded,
 * collapsedLines lines when collapsed.
 */
final class ExpandAnimationListener implements Animation.AnimationListener {
    private final MoreTextView view;
    private final boolean expand;

    ExpandAnimationListener(MoreTextView view, boolean expand) {
        this.view = view;
        this.expand = expand;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (expand) {
            view.setHeight(view.getLineHeight() * view.getLineCount());
        } else {
            view.setCollapsedLines(view.collapsedLines);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
