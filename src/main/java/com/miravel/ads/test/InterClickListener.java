package com.miravel.ads.test;

import android.view.View;

/**
 * The screen ad test's button: goes back to the banner test.
 */
final class InterClickListener implements View.OnClickListener {
	private final InterTest activity;

	InterClickListener(InterTest activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToBannerTest();
	}
}
