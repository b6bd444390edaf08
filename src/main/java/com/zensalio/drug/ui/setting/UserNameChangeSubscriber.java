/*
 * Handles a name click on the personal information screen. VIP users get a toast refusing the
 * change, and others open the name-change screen.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.change.YDChangeUserNameActivity;

class UserNameChangeSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	UserNameChangeSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		onNameClick((Void) click);
	}

	public void onNameClick(Void aVoid) {
		// Unlike the avatar click, no ensureLogin check runs before this branch.
		if (UserManager.getInstance().isVipUser()) {//是会员
			ToastUtil.show((Context) fragment.activity, "无修改权限，请联系客服。");
		} else {
			YDChangeUserNameActivity.start(fragment.activity);
		}
	}
}
