/*
 * Receives the loaded CircleBean for the detail screen. On success it marks the activity loaded
 * and hands the bean to updateCircle; on failure it informs the user according to the error type.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.android.common.util.ToastUtil;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.exception.RequsetCircleFailerException;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.KeyboardHelper;

class CircleDetailSubscriber extends SimpleSubscriber {
    final YDCircleDetailActivity activity;
    CircleDetailSubscriber(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(Object object) {
        CircleBean circle = (CircleBean) object;
        handleBean(circle);
    }

    public void handleBean(CircleBean bean) {
        // loaded is set before updateCircle, so the flag is already true while the screen is being
        // filled; CommentResultAction checks this flag before it refreshes the page.
        activity.loaded = true;
        activity.updateCircle(bean);
    }

    @Override public void onError(Throwable e) {
        // The base handling runs first for every error; only a failed circle request and a login
        // from another device get extra handling, and other errors stop here.
        super.onError(e);
        if (e instanceof RequsetCircleFailerException){
            ToastUtil.show(UiThreadUtils.getContext(), "获取动态失败，该动态可能已被删除");
            KeyboardHelper.hideKeyboard(activity);
        }else if (e instanceof OtherDeviceLoginException){
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }

    }
}
