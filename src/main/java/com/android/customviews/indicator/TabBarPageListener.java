/*
 * Follows page changes of a standard ViewPager on an IndicatorTabBar, which adds and removes this
 * listener in setTabs. Each selected page scrolls the bar toward its tab, then marks that tab
 * selected.
 */
package com.android.customviews.indicator;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * viewpager 监听
 */

class TabBarPageListener extends ViewPager.SimpleOnPageChangeListener {

    final IndicatorTabBar tabBar;

    TabBarPageListener(IndicatorTabBar bar) {
        tabBar = bar;
    }

    @Override
    public void onPageSelected(int position) {
        tabBar.scrollToTab(position);
        tabBar.setTabSelected(position);
        Log.d("IndicatorTabBar", "onPageSelected: -->" + position);
    }
}
