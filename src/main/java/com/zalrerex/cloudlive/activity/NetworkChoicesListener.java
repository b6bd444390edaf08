/*
 * Handles the SDK's reply to a request for network choices. On success, it loads the choices into
 * the activity's network choice dialog, sets its selection callback, and shows the dialog if there
 * is anything to pick. On error, it shows a connection error toast.
 */
package com.zalrerex.cloudlive.activity;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.event.OnGetNetworkChoicesListener;
import com.zalrerex.sdk.module.NetWorkEntity;

import com.android.common.util.ToastUtil;

/**
 * 网络节点获取监听器
 * 获取可选网络节点后显示选择界面
 */
class NetworkChoicesListener implements OnGetNetworkChoicesListener {
    final LiveNativeActivity activity;

    NetworkChoicesListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
        // The choices and callback are set before the visibility check, so a dialog that is
        // already open also gets the new data.
        activity.networkChoiceFragment.setChoices(netWorkEntity);
        activity.networkChoiceFragment.setSelectCallback(new NetworkChoiceSelectListener(NetworkChoicesListener.this));
        // The dialog is shown only if it is not already visible and the entity has at least one
        // CDN item; a null entity has already reached setChoices above.
        if (!activity.networkChoiceFragment.isVisible() && netWorkEntity != null && netWorkEntity.getCdnItems().size() != 0) {
            activity.networkChoiceFragment.show(activity.getSupportFragmentManager(), "NetworkChoiceFragment");
        }
    }

    @Override
    public void onGetChoicesError() {
        ToastUtil.showToast(activity, activity.getResources().getString(R.string.connect_error));
    }
}
