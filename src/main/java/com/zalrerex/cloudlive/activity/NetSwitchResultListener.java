/*
 * Reports the result of a network line switch as a toast, reaching the live activity through the
 * select listener and its parent choices listener.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.event.OnSwitchLiveNetListener;

import com.android.common.util.ToastUtil;

/**
 * 网络切换结果监听器
 * 用于接收网络节点切换操作的结果回调
 */
class NetSwitchResultListener implements OnSwitchLiveNetListener {
    final NetworkChoiceSelectListener parent;

    NetSwitchResultListener(NetworkChoiceSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSwitchSuccess() {
        // parent.parent is the NetworkChoicesListener, whose activity supplies both the toast
        // context and the string resources.
        ToastUtil.showToast(parent.parent.activity, parent.parent.activity.getResources().getString(R.string.switch_net_success));
    }

    @Override
    public void onSwitchError() {
        ToastUtil.showToast(parent.parent.activity, parent.parent.activity.getResources().getString(R.string.switch_net_fail));
    }
}
