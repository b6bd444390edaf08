/*
 * Follows page changes of a LazyViewPager on an IndicatorTabBar: each selected page first scrolls
 * the bar toward that tab, then marks it as selected for the next redraw.
 */
package com.android.customviews.indicator;

import android.util.Log;

import com.android.customviews.viewpager.LazyViewPager;

/**
 * LazyViewPager 监听
 */

class LazyTabBarPageListener extends LazyViewPager.LazyPageChangeListener {

    final IndicatorTabBar tabBar;

    LazyTabBarPageListener(IndicatorTabBar bar) {
        tabBar = bar;
    }

    @Override
    public void onPageSelected(int position) {
        // Scrolling comes first; setTabSelected only records the selection and posts a redraw.
        tabBar.scrollToTab(position);
        tabBar.setTabSelected(position);
        Log.d("IndicatorTabBar", "onPageSelected: -->" + position);
    }
}
