/*
 * Forwards page selection in the live screen's ViewPager to the activity's pageChanged, passing
 * the new page index. Scroll offset and scroll state callbacks are left empty.
 */
package com.zalrerex.cloudlive.activity;

import android.support.v4.view.ViewPager;

/**
 * 直播页面切换监听器
 * 用于处理直播界面ViewPager页面切换事件
 */
class LivePageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveNativeActivity activity;

    LivePageChangeListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
