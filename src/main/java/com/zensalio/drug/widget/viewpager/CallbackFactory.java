package com.zensalio.drug.widget.viewpager;

import android.support.v4.view.ViewPager;

/**
 * The bound ViewPager's page listener: moves the indicator with the scroll and passes every
 * callback on to the indicator's PageChangeListener, if one is set.
 */
final class CallbackFactory implements ViewPager.OnPageChangeListener {
    private final TabIndicator indicator;

    CallbackFactory(TabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
