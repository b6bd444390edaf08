package com.miravel.ads.test;

import android.view.View;

/**
 * The banner test's button: goes on to the screen ad test.
 */
final class BannerClickListener implements View.OnClickListener {
	private final BannerTest activity;

	BannerClickListener(BannerTest activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToInterTest();
	}
}
