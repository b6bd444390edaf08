/*
 * Receives network speed reports and passes each speed to the network choice dialog. When the
 * state turns POOR, it shows the title bar and a popup with an arrow anchored under it. The last
 * state is kept on the activity, so the popup appears on the change into POOR, not on every
 * report.
 */
package com.zalrerex.cloudlive.activity;

import android.content.res.Configuration;
import android.view.View;

import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

/**
 * 网络速度检测监听器
 * 用于实时监控网络速度变化并显示相应的提示信息
 */
class NetSpeedChangeListener implements CheckNetSpeed.OnNetSpeedChangeListener {
    final LiveNativeActivity activity;

    NetSpeedChangeListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getNetSpeedAndState(int i, String netState) {
        int portraitYOffset = 0;
        int portrait;
        // portrait is 1 in portrait orientation and 0 otherwise.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = 1;
        } else {
            portrait = 0;
        }
        // With no network choice fragment, nothing happens and lastNetState is not updated either.
        if (activity.networkChoiceFragment != null) {
            activity.networkChoiceFragment.updateSpeed(i);
            // A second POOR report in a row finds lastNetState already POOR and skips the popup.
            if (netState.equals("POOR") && !netState.equals(activity.lastNetState)) {
                activity.showTitleBar();
                //判断状态，如果没显示才显示窗口
                if (activity.netPopup != null && !activity.netPopup.isShowing()) {
                    // The arrow is in its selected state only in landscape.
                    activity.netTipArrow.setSelected(portrait == 0);
                    activity.netTipArrow.setVisibility(View.VISIBLE);
                    // The x offset centres the arrow on the title bar; for example, a bar 400 wide
                    // and an arrow 20 wide give -10 + 200 = 190. In landscape, the y offset moves
                    // the popup up by the bar height plus the arrow height, while portrait uses no
                    // y offset.
                    activity.netPopup.showAsDropDown(activity.titleBar,
                            -activity.netTipArrow.getWidth() / 2 + activity.titleBar.getWidth() / 2,
                            portrait != 1 ? -activity.titleBar.getHeight() - activity.netTipArrow.getHeight() : portraitYOffset);
                    activity.netPopup.update();
                }
            }
            activity.lastNetState = netState;
        }
    }
}
