/*
 * For a pay click in the seed center, checks the login. Only when the user is logged in does it
 * show the pay_is_unable string resource as a toast.
 */
package com.zensalio.drug.ui.setting;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;

class PayUnavailableSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	PayUnavailableSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		onPayClick((Void) click);
	}

	public void onPayClick(Void aVoid) {
		if (UserManager.getInstance().ensureLogin(activity.activity)) {
			ToastUtil.showRes(activity.activity, R.string.pay_is_unable);
		}
	}
}
