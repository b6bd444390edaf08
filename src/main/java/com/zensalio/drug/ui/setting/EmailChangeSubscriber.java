/*
 * Opens the email-change screen from the account security activity, using its self reference, for
 * every item the subscribed stream emits.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.change.YDUserChangeEmailActivity;

class EmailChangeSubscriber extends SimpleSubscriber {
	final AccountSecurityActivity activity;

	EmailChangeSubscriber(AccountSecurityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		changeEmail((Void) click);
	}

	public void changeEmail(Void aVoid) {
		YDUserChangeEmailActivity.start(activity.self);
	}
}
