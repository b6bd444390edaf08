/*
 * Runnable that hides the title bar if it is shown and otherwise stops its automatic hiding. It
 * reaches the activity through the pager adapter it holds.
 */
package com.zalrerex.cloudlive.activity;

/**
 * 标题栏切换执行器
 * 标题栏显示时将其隐藏，否则停止自动隐藏
 */
class TitleBarToggleRunnable implements Runnable {
    final ProfilePagerAdapter holder;

    TitleBarToggleRunnable(ProfilePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.isTitleBarShow) {
            holder.activity.hideTitleBar();
        } else {
            holder.activity.stopDismissTitleBar();
        }
    }
}
