/*
 * Handles the result of sending a post: the server message is always shown as a toast, and the
 * activity finishes only when the result reports success. On error, OtherDeviceLoginException
 * opens the user manager's other-device-login dialog; any other error has its localized message
 * shown as a toast.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.PostForwardJson;
import com.zensalio.drug.manager.UserManager;

import com.android.common.util.ToastUtil;

class PostForwardSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    PostForwardSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object postForwardJson) {
        handleResult((PostForwardJson) postForwardJson);
    }

    public void handleResult(PostForwardJson postForwardJson) {
        ToastUtil.show(this.activity.self, postForwardJson.getMessage());
        // On failure nothing else happens and the activity stays open.
        if (postForwardJson.isSuccess()) {
            this.activity.finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Base handling runs first, then the type check picks what the user sees.
        super.onError(throwable);
        if (throwable instanceof OtherDeviceLoginException) {
            UserManager.getInstance().otherDeviceLoginDialog(this.activity.self);
        } else {
            ToastUtil.show(this.activity.self, throwable.getLocalizedMessage());
        }
    }
}
