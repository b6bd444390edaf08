/*
 * Passes a fetched user model to the fragment's updateUserInfo only when the model is non-null,
 * reports success and carries a non-null user; otherwise nothing changes.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;

class UserInfoSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	UserInfoSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object user) {
		handleUserInfo((UserModel) user);
	}

	public void handleUserInfo(UserModel userModel) {
		if (userModel != null) {
			if (userModel.success && userModel.user != null) {
				fragment.updateUserInfo(userModel);
			}
		}
	}
}
