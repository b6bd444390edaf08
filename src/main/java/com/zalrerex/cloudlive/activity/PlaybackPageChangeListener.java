/*
 * Forwards page selection in the playback screen's ViewPager to the activity's pagerSelected,
 * passing the new index. The scroll offset and scroll state callbacks do nothing.
 */
package com.zalrerex.cloudlive.activity;

import android.support.v4.view.ViewPager;

/**
 * 回放页面切换监听器
 * 用于处理回放界面ViewPager页面切换事件
 */
class PlaybackPageChangeListener implements ViewPager.OnPageChangeListener {
    final PlaybackNativeActivity activity;

    PlaybackPageChangeListener(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pagerSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
