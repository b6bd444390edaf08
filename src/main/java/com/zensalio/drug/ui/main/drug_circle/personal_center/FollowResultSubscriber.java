/*
 * Handles the reply to a follow request made from the personal center. On success it sets the
 * activity's followed flag and relabels its follow button; otherwise it shows the server's
 * message. An OtherDeviceLoginException also opens the logged-in-elsewhere dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

class FollowResultSubscriber extends SimpleSubscriber<Object> {

    final YDCirclePersonalCenterActivity activity;

    FollowResultSubscriber(YDCirclePersonalCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Items arrive untyped, so any value that is not a FollowResultBean fails the cast here.
     */
    @Override
    public void onNext(Object followResultBean) {
        onFollowResult((FollowResultBean) followResultBean);
    }

    public void onFollowResult(FollowResultBean bean) {
        if (bean.isSuccess()) {
            activity.followed = true;
            activity.mTvFollow.setText(R.string.followed);
        } else {
            ToastUtil.show(activity, bean.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, then the device check.
        super.onError(e);
        if (e instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }
    }
}
