/*
 * Handles the seed center sign-in reply: it updates integral data through the user manager, shows
 * the success dialog, then shows the seed count.
 */
package com.zensalio.drug.ui.setting;

import com.android.customviews.alert.SiginSuccessDialog;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;

class SignInSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	SignInSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object user) {
		handleSignIn((UserModel) user);
	}

	@Override
	public void onError(Throwable throwable) {
		super.onError(throwable);
		// Only an ErrorcodeException whose message is "904" opens the other-device-login dialog;
		// anything else is ignored here.
		if (throwable instanceof ErrorcodeException) {
			String message = throwable.getMessage();
			switch (message) {
				case "904"://被T了提示
					UserManager.getInstance().otherDeviceLoginDialog(activity.activity);
					break;
				default:
					break;
			}
		}
	}

	public void handleSignIn(UserModel userModel) {
		// showSeedCount gets the model returned here, not the one received.
		userModel = UserManager.getInstance().updateUserIntegralInfo(activity.activity, userModel);
		SiginSuccessDialog.show(activity.activity);
		activity.showSeedCount(userModel);
	}
}
