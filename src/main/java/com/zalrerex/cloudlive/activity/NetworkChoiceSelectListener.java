/*
 * When a network item is picked in the choice dialog, asks the SDK to switch the live stream to
 * it, passing a result listener that reports success or failure as a toast.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.dialog.NetworkChoiceFragment;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.NetItem;

/**
 * 网络选择回调监听器
 * 用于处理网络节点选择事件
 */
class NetworkChoiceSelectListener implements NetworkChoiceFragment.NetItemSelectCallback {
    final NetworkChoicesListener parent;

    NetworkChoiceSelectListener(NetworkChoicesListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNetItemSelected(int position, NetItem netItem) {
        HtSdk.getInstance().switchLiveNetItem(position, netItem, new NetSwitchResultListener(NetworkChoiceSelectListener.this));
    }
}
