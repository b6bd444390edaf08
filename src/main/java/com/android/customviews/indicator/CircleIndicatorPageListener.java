/*
 * Moves a CircleIndicator's highlighted dot when a standard ViewPager selects a page, folding the
 * position into 0 to count-1 and requesting a redraw.
 */
package com.android.customviews.indicator;

import android.support.v4.view.ViewPager;

class CircleIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

    final CircleIndicator indicator;

    CircleIndicatorPageListener(CircleIndicator circleIndicator) {
        super();
        indicator = circleIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        // wrap the page position into the indicator's range
        position = (indicator.count + position % indicator.count) % indicator.count;
        indicator.currentPosition = position;
        // postInvalidate queues the redraw and may be called from any thread, so the indicator
        // repaints with the new currentPosition.
        indicator.postInvalidate();
    }


}
