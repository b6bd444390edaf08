/*
 * Handles the reply to an unfollow request and mirrors FollowResultSubscriber. Success clears the
 * activity's followed flag and puts back the follow label; failure shows the server's message. An
 * OtherDeviceLoginException also opens the logged-in-elsewhere dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

class UnfollowResultSubscriber extends SimpleSubscriber<Object> {

    final YDCirclePersonalCenterActivity activity;

    UnfollowResultSubscriber(YDCirclePersonalCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * The reply is read as a FollowResultBean, the same type as a follow reply, so any other value
     * fails the cast.
     */
    @Override
    public void onNext(Object unfollowResultBean) {
        onUnfollowResult((FollowResultBean) unfollowResultBean);
    }

    public void onUnfollowResult(FollowResultBean bean) {
        if (bean.isSuccess()) {
            activity.followed = false;
            activity.mTvFollow.setText(R.string.follow_text);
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
