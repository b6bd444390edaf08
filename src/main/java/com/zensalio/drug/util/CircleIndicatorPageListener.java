/*
 * Keeps a CircleIndicator in step with a ViewPager: each page selection forwards the selected
 * position to the indicator after the superclass handler runs.
 */
package com.zensalio.drug.util;

import android.support.v4.view.ViewPager;

import com.android.customviews.indicator.CircleIndicator;

final class CircleIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {

    final CircleIndicator indicator;

    CircleIndicatorPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        indicator.setCurrentPosition(position);
    }
}
