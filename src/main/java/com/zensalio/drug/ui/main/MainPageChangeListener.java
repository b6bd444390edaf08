/*
 * On each page selection in MainActivity's pager, it resets all tab icons, marks the selected tab
 * and refreshes the red dot, in that order.
 */
package com.zensalio.drug.ui.main;

import android.support.v4.view.ViewPager;

class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.resetTabIcons();
        activity.selectTab(position);
        activity.updateRedDot();
    }
}
