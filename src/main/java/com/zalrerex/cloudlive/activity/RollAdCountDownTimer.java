/*
 * Hides the rolling ad when its display time runs out; each tick does nothing.
 */
package com.zalrerex.cloudlive.activity;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 滚动广告倒计时器
 * 用于控制直播界面滚动广告的显示时间和自动隐藏
 */
class RollAdCountDownTimer extends CountDownTimer {
    final LiveNativeActivity activity;

    RollAdCountDownTimer(LiveNativeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // With the layout present, the ad is hidden, its animation is stopped, and the activity's
        // timer reference is cleared; without it, nothing happens.
        if (activity.rollAdLayout != null) {
            activity.rollAdLayout.setVisibility(View.GONE);
            activity.rollAdImage.clearAnimation();
            activity.rollAdTimer = null;
        }
    }
}
