/*
 * Logs the user out on each emission: first through the user manager, then the comment helper,
 * then the Youzan SDK, and finally through the Youzan manager.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.manager.YouzanManager;
import com.zensalio.drug.util.CyanCommentHelper;
import com.youzan.sdk.YouzanSDK;

import rx.Subscription;

class LogoutSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	LogoutSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		onLogout((Void) click);
	}

	public void onLogout(Void aVoid) {
		UserManager.getInstance().logoutClicked(fragment.activity);
		CyanCommentHelper.logOut((Context) fragment.activity);
		YouzanSDK.userLogout(fragment.activity);

		// youzanLogout may return null. A non-null subscription is added to this subscriber, so it
		// is unsubscribed together with it.
		Subscription subscription = YouzanManager.youzanLogout();
		if (subscription != null) {
			add(subscription);
		}
	}
}
