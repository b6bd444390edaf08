/*
 * Starts the rolling ad. The image slides from the container's right edge until it is fully off
 * the left edge, and repeats forever. A countdown starts when the ad has a duration. The widths
 * are read at run time, so both views must already be measured.
 */
package com.zalrerex.cloudlive.activity;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 滚动动画执行器
 * 用于处理直播界面滚动广告动画
 */
class RollAnimationRunnable implements Runnable {
    final LiveNativeActivity activity;

    RollAnimationRunnable(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The start x is the container width and the end x is minus the image width, so the image
        // enters from the right and leaves fully on the left.
        TranslateAnimation transAnim = new TranslateAnimation(activity.rollAdContainer.getWidth(), -activity.rollAdImage.getWidth(), 0, 0);
        transAnim.setInterpolator(new LinearInterpolator());
        // The duration is 5 ms per pixel of container width; for example, 720 px gives 3600 ms per
        // pass.
        transAnim.setDuration(activity.rollAdContainer.getWidth() * 5);
        transAnim.setRepeatCount(Animation.INFINITE);
        transAnim.setRepeatMode(Animation.RESTART);
        activity.rollAdImage.startAnimation(transAnim);
        if (activity.rollAdInfo.getDuration() != null) {
            // The duration string must parse as a long, or parseLong throws.
            activity.startRollAdCountDown(Long.parseLong(activity.rollAdInfo.getDuration()));
        }
    }
}
