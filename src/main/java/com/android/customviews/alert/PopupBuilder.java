/*
 * Each show method first calls createPopupWindow to build a fresh window around contentView,
 * applies its animation style only when that resource id is nonzero, then positions the window.
 * The popupWindow field keeps only the window made last, and dismiss acts on that one. Setters
 * return this for chaining, and the outsideTouchable flag is read during every build.
 */
package com.android.customviews.alert;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.AnimRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Fluent builder that makes a new PopupWindow around contentView on every show call. The content
 * view must come from the constructor or setContentView, or showing throws.
 */
public class PopupBuilder {
    // popup sized to wrap its content
    private static final int MODE_WRAP = 0;
    // popup as wide as its parent
    private static final int MODE_MATCH_WIDTH = 1;
    /**
     * Used only by showAtBottomStart; 0 keeps the platform's default popup animation.
     */
    @AnimRes
    private int bottomStartAnimation;
    private View contentView;
    /**
     * Drives both outside-touchability and focusability of each new window; createPopupWindow sets
     * it to true once a window is built.
     */
    private boolean outsideTouchable = false;
    private PopupWindow popupWindow;
    /**
     * Used only by showAtTopEndWithOffset, and 0 leaves the animation unchanged.
     */
    @AnimRes
    private int topEndAnimation;
    /**
     * Used only by showAtTopStart; 0 means no custom animation.
     */
    @AnimRes
    private int topStartAnimation;

    public PopupBuilder() {
    }

    public PopupBuilder(View contentView) {
        this.contentView = contentView;
    }

    public PopupBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public int getBottomStartAnimation() {
        return bottomStartAnimation;
    }

    public PopupBuilder setBottomStartAnimation(int bottomStartAnimation) {
        this.bottomStartAnimation = bottomStartAnimation;
        return this;
    }

    public int getTopStartAnimation() {
        return topStartAnimation;
    }

    public PopupBuilder setTopStartAnimation(int topStartAnimation) {
        this.topStartAnimation = topStartAnimation;
        return this;
    }

    public int getTopEndAnimation() {
        return topEndAnimation;
    }


    public PopupBuilder setTopEndAnimation(int topEndAnimation) {
        this.topEndAnimation = topEndAnimation;
        return this;
    }

    public void showAsDropDown(View anchor) {
        createPopupWindow(MODE_WRAP);
        popupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        createPopupWindow(MODE_WRAP);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        createPopupWindow(MODE_WRAP);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Works only on the window from the most recent show call; earlier windows are no longer
     * referenced here.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public void showAtTopEnd(View parentView) {
        showAtTopEndWithOffset(parentView, 0, 0);
    }

    public void showAtTopEndWithOffset(View parentView, int xOffSet, int yOffSet) {
        createPopupWindow(MODE_WRAP);
        if (topEndAnimation != 0) popupWindow.setAnimationStyle(topEndAnimation);
        // The content is measured before it is shown so its height can lift the popup to sit above
        // the parent instead of over it.
        contentView.measure(-2, -2);
        int measuredHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        parentView.getLocationInWindow(location);
        // Example: parent top at y 500 in its window, content 120 px tall, yOffSet 0 gives y 380;
        // x is the parent's window x plus xOffSet, applied under TOP|END gravity.
        popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.END, location[0] + xOffSet, (location[1] - measuredHeight) + yOffSet);
    }

    public void showAtBottomStart(View parent) {
        // Full parent width, pinned bottom-left with no offset.
        createPopupWindow(MODE_MATCH_WIDTH);
        if (bottomStartAnimation != 0) popupWindow.setAnimationStyle(bottomStartAnimation);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public void showAtTopStart(View parent) {
        createPopupWindow(MODE_MATCH_WIDTH);
        if (topStartAnimation != 0) popupWindow.setAnimationStyle(topStartAnimation);
        // Drops the full-width popup 25 dp below the top edge of the window.
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, 0, getDefaultOffsetPx());
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * Rebuilds the window on each call. WRAP uses WRAP_CONTENT both ways; MATCH_WIDTH
     * uses MATCH_PARENT for the width.
     */
    private void createPopupWindow(int mode) {
        if (contentView == null) throw new IllegalStateException("popupView 不能为空");
        if (mode == MODE_WRAP) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if (mode == MODE_MATCH_WIDTH) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Read at each build, so calling setOutsideTouchable after a show affects only the next
        // show.
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setFocusable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // After any build the flag is true, so the next show is outside-touchable and focusable
        // even if setOutsideTouchable(false) was called before the first one.
        setOutsideTouchable(true);
    }

    private int getDefaultOffsetPx() {
        // Uses the system display density, not the view's context: 25 dp at density 2.0 gives 50
        // px, and at 2.75 it gives 68.75, rounded to 69.
        return Math.round(25f * Resources.getSystem().getDisplayMetrics().density);
    }
}
