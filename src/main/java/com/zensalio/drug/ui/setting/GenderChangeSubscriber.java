/*
 * Receives the server's reply to a gender change. On success it shows the gender captured at
 * construction in the fragment's gender view and confirms with a toast; otherwise it toasts the
 * server message.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ChangeUserInfoResult;

class GenderChangeSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;
	final String gender;

	GenderChangeSubscriber(PersonalInformationFragment fragment, String gender) {
		this.fragment = fragment;
		this.gender = gender;
	}

	@Override
	public void onNext(Object result) {
		handleGenderChange((ChangeUserInfoResult) result);
	}

	public void handleGenderChange(ChangeUserInfoResult result) {
		if (result.success) {
			fragment.mTvGender.setText(gender);
			fragment.showToast("性别修改成功");
		} else {
			fragment.showToast(result.message);
		}
	}
}
