/*
 * Touch handler for one tab of an IndicatorTabBar: on release it switches whichever pagers are
 * bound to this tab's index, then highlights the tab that was touched.
 */
package com.android.customviews.indicator;

import android.util.Log;

/**
 * Tab点击监听
 */

final class TabClickListener implements IndicatorTabBar.TabSelectListener {

    /**
     * Created by addTab, one instance per tab, with the same position as that tab's index.
     */
    public static IndicatorTabBar.TabSelectListener create(IndicatorTabBar bar, int position) {
        return new TabClickListener(bar, position);
    }

    private final IndicatorTabBar tabBar;
    private final int index;


    private TabClickListener(IndicatorTabBar tabBar, int index) {
        this.tabBar = tabBar;
        this.index = index;
    }

    @Override
    public void onTabSelected(IndicatorTabBar.TabView tabView) {

        // Both pager kinds are checked on their own, so with both bound, both change page.
        if (tabBar.viewPagerFixed != null)
            tabBar.viewPagerFixed.setCurrentItem(index);

        if (tabBar.lazyViewPager != null) {
            Log.d("IndicatorTabBar", "onTabSelected: ------ " + index);
            tabBar.lazyViewPager.setCurrentItem(index);
        }

        // Uses the touched view's own index, which addTab set to the same value as index.
        tabBar.setTabSelected(tabView.getIndex());

    }
}
