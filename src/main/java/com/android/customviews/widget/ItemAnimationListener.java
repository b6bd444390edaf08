package com.android.customviews.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a menu item once it has slid back into the center button.
 */
final class ItemAnimationListener implements Animation.AnimationListener {
    final ArcMenu menu;
    final View childView;

    ItemAnimationListener(ArcMenu menu, View childView) {
        this.menu = menu;
        this.childView = childView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The status is toggled as the animation starts, so CLOSE here means the items went back.
        if (menu.status == ArcMenu.Status.CLOSE) {
            childView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
