/*
 * Handles the reply after a share. The returned user model goes to the user manager to update
 * integral data, and any error shows a share-failed toast.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;

class ShareIntegralSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	ShareIntegralSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object user) {
		updateIntegral((UserModel) user);
	}

	public void updateIntegral(UserModel userModel) {
		UserManager.getInstance().updateUserIntegralInfo(activity, userModel);
	}

	@Override
	public void onError(Throwable throwable) {
		// The parent's error handling runs before the toast appears.
		super.onError(throwable);

		ToastUtil.show((Context) activity.activity, "分享失败");
	}
}
