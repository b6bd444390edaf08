/*
 * Opens the help page in the web URL screen, using the constant SeedCenterActivity.HELP_HRL,
 * whenever the subscribed stream emits.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.webviews.WebUrlActivity;

class HelpClickSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	HelpClickSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		onHelpClick((Void) click);
	}

	public void onHelpClick(Void aVoid) {
		WebUrlActivity.start(activity.activity, SeedCenterActivity.HELP_HRL, false);
	}
}
