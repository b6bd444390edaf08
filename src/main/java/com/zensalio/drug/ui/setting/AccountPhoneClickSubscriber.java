/*
 * Opens the phone-change screen from the account security activity for each item the subscribed
 * stream emits.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.change.YDUserChangePhoneActivity;

class AccountPhoneClickSubscriber extends SimpleSubscriber {
	final AccountSecurityActivity activity;

	AccountPhoneClickSubscriber(AccountSecurityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		changePhone((Void) click);
	}

	public void changePhone(Void aVoid) {
		// Launches from the activity's self reference.
		YDUserChangePhoneActivity.start(activity.self);
	}
}
