/*
 * Each emitted item triggers the seed center's signIn call; onRefresh does nothing besides that.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class SeedRefreshSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	SeedRefreshSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		onRefresh((Void) click);
	}

	public void onRefresh(Void aVoid) {
		activity.signIn();
	}
}
