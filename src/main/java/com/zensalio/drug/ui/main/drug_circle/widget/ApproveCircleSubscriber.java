/*
 * Consumes the response of the approve request. A successful reply shows its message as a toast.
 * Every error first goes through the base error handling, and a login-on-another-device error also
 * opens the other-device dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.ApproveJson;
import com.zensalio.drug.manager.UserManager;

final class ApproveCircleSubscriber extends SimpleSubscriber<ApproveJson> {
    final Context context;

    ApproveCircleSubscriber(final Context context) {
        this.context = context;
    }

    @Override
    public void onNext(final ApproveJson approveJson) {
        handleApprove(approveJson);
    }

    public void handleApprove(final ApproveJson approveJson) {
        ToastUtil.show(context, approveJson.getMessage());
    }

    @Override
    public void onError(final Throwable e) {
        // Base handling runs first for every error, including the login-elsewhere case.
        super.onError(e);
        if (e instanceof OtherDeviceLoginException) {
            // Only an AppCompatActivity context is handed to otherDeviceLoginDialog; any other
            // context is passed on as null.
            AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }
    }
}
