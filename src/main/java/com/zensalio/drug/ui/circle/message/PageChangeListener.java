/*
 * Keeps a CircleMessageActivity's tabs matching the view pager by passing each newly selected
 * position to updateTabs; scroll progress and scroll-state changes are ignored.
 */
package com.zensalio.drug.ui.circle.message;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CircleMessageActivity activity;

    PageChangeListener(CircleMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // If this listener is on the pager, a tab tap that changes page reaches updateTabs twice,
        // once from its tab action and once here.
        activity.updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }
}
