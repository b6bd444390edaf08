/*
 * For each emitted item in the seed center, calls the activity's loadDuibaUrl, but only after
 * ensureLogin reports a logged-in user.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class SeedActionSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	SeedActionSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		onActionClick((Void) click);
	}

	public void onActionClick(Void aVoid) {
		if (UserManager.getInstance().ensureLogin(activity.activity)) {
			activity.loadDuibaUrl();
		}
	}
}
