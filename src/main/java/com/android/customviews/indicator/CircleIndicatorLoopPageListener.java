/*
 * Keeps a CircleIndicator's dot in step with a LoopViewPager: each selected page, which may run
 * past either end of the loop, is folded into 0 to count-1, stored on the indicator, and a redraw
 * is requested.
 */
package com.android.customviews.indicator;

import com.android.customviews.viewpager.LoopViewPager;

class CircleIndicatorLoopPageListener extends LoopViewPager.LoopViewPagerPageChangeListener {

    final CircleIndicator indicator;

    CircleIndicatorLoopPageListener(CircleIndicator circleIndicator) {
        super();
        indicator = circleIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        // wrap the page position into the indicator's range
        position = (indicator.count + position % indicator.count) % indicator.count;
        // For count 5, page 7 gives 2 and page -1 gives (5 + -1) % 5 = 4; count must be above
        // zero, since % by zero throws.
        indicator.currentPosition = position;
        indicator.postInvalidate();
    }
}
