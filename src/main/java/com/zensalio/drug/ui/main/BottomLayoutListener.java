/*
 * Sizes the bottom tab bar from the measured width of MainActivity's bottom background image, then
 * reserves that same height as the pager's bottom margin. It does this once, after the first
 * global layout pass that fires it.
 */
package com.zensalio.drug.ui.main;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class BottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    BottomLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int viewWidth = activity.mBottomBgImage.getMeasuredWidth();
        // The height keeps a 98:750 proportion to the width: a 1080 px wide image gives
        // 1080/750*98 = 141.12, which is cast down to 141.
        int barHeight = (int) (viewWidth / 750.0f * 98.0f);

        ViewGroup.LayoutParams pl = activity.mBottomLinearLayout.getLayoutParams();
        if (pl == null) {
            pl = new ViewGroup.LayoutParams(viewWidth, barHeight);
        }
        pl.width = viewWidth;
        pl.height = barHeight;
        activity.mBottomLinearLayout.setLayoutParams(pl);

        ViewGroup.MarginLayoutParams vl = (ViewGroup.MarginLayoutParams) activity.mViewPager.getLayoutParams();
        vl.topMargin = 0;
        vl.rightMargin = 0;
        vl.leftMargin = 0;
        vl.bottomMargin = barHeight;
        activity.mViewPager.setLayoutParams(vl);

        // Removing itself stops the resize from running again on every later layout pass.
        activity.mBottomBgImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
