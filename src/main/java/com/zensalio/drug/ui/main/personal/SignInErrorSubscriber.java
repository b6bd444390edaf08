/*
 * Handles the response of the sign-in request started by SignInSubscriber. A returned user model
 * updates the stored integral info and shows a success dialog, while errors are acted on for only
 * one code. The activity is reached through the parent subscriber's fragment.
 */
package com.zensalio.drug.ui.main.personal;

import com.android.customviews.alert.SiginSuccessDialog;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;

class SignInErrorSubscriber extends SimpleSubscriber {
    final SignInSubscriber parent;

    SignInErrorSubscriber(SignInSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object userModel) {
        onSignInSuccess((UserModel) userModel);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Only ErrorcodeException is inspected, and its message holds the code. For "904" the
        // other-device login dialog is shown; every other code or exception type ends after the
        // base handling.
        if (error instanceof ErrorcodeException) {
            switch (error.getMessage()) {
                case "904":
                    UserManager.getInstance().otherDeviceLoginDialog(this.parent.fragment.activity);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Show dialog when sign on success.
     *
     * @param userModel Models received after sign in success.
     */
    public void onSignInSuccess(UserModel userModel) {
        // The stored user data is updated before the dialog appears.
        UserManager.getInstance().updateUserIntegralInfo(this.parent.fragment.activity, userModel);
        SiginSuccessDialog.show(this.parent.fragment.activity);
    }
}
