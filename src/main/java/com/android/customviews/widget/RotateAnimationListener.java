package com.android.customviews.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the center button's turn; the turn keeps its end angle by itself (fillAfter), so
 * nothing is left to do at its end.
 */
final class RotateAnimationListener implements Animation.AnimationListener {
    final ArcMenu menu;
    final View view;

    RotateAnimationListener(ArcMenu menu, View view) {
        this.menu = menu;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
