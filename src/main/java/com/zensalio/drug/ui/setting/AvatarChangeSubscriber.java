/*
 * Handles an avatar click on the personal information screen. After a login check, VIP users get a
 * toast refusing the change and other users go to the photo-change screen.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.change.YDUserChangePhotoActivity;

class AvatarChangeSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	AvatarChangeSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		onAvatarClick((Void) click);
	}

	public void onAvatarClick(Void aVoid) {
		// If ensureLogin returns false, nothing else happens.
		if (UserManager.getInstance().ensureLogin(fragment.activity)) {
			if (UserManager.getInstance().isVipUser()) {//是会员
				ToastUtil.show((Context) fragment.activity, "无修改权限，请联系客服。");
			} else {
				YDUserChangePhotoActivity.start(fragment.activity);
			}
		}
	}
}
