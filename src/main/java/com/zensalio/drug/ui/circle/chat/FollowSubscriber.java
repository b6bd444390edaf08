/*
 * Receives the result of a follow request made from ChatActivity: on success the follow tip is
 * hidden and a toast is shown, otherwise the server's message is shown as a toast.
 */
package com.zensalio.drug.ui.circle.chat;

import android.view.View;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.manager.UserManager;

class FollowSubscriber extends SimpleSubscriber {

    final ChatActivity activity;

    FollowSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        handleFollowResult((FollowResultBean) result);
    }

    public void handleFollowResult(FollowResultBean bean) {
        if (bean.isSuccess()) {
            activity.mFollowTip.setVisibility(View.GONE);
            ToastUtil.show(UiThreadUtils.getContext(), "关注成功");
        } else {
            ToastUtil.show(UiThreadUtils.getContext(), bean.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling always runs first; only an OtherDeviceLoginException also opens the
        // other-device login dialog.
        super.onError(e);
        if (e instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }
    }
}
