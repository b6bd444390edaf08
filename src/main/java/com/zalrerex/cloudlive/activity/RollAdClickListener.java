/*
 * Handles clicks on the rolling ad: the stop button hides the ad layout, and a click on the ad
 * itself opens its link with an ACTION_VIEW intent.
 */
package com.zalrerex.cloudlive.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalrerex.cloudlive.R;

/**
 * 滚动广告点击监听器
 * 用于处理直播界面滚动广告的点击事件
 */
class RollAdClickListener implements View.OnClickListener {
    final LiveNativeActivity activity;

    RollAdClickListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are sorted by view id, so one instance can serve both views; any other id does
        // nothing.
        if (id == R.id.stop_roll) {
            activity.rollAdLayout.setVisibility(View.GONE);
        } else if (id == R.id.roll_layout) {
            // TextUtils.isEmpty covers both null and empty links, and either one makes the click
            // do nothing.
            if (!TextUtils.isEmpty(activity.rollAdInfo.getLink())) {
                Uri uri = Uri.parse(activity.rollAdInfo.getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }
    }
}
