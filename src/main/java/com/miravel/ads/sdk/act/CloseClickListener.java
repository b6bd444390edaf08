package com.miravel.ads.sdk.act;

import android.view.View;

/**
 * The landing page's close button: reports the ad's click and closes the page.
 */
final class CloseClickListener implements View.OnClickListener {
	private final MVLandingPage page;

	CloseClickListener(MVLandingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.close();
	}
}
