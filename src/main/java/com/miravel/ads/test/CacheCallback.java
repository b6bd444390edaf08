package com.miravel.ads.test;

import com.android.common.util.Logger;
import com.miravel.ads.sdk.config.AdConfig;

/**
 * Logs whether the ad SDK's initialisation for the HTTP cache test succeeded.
 */
final class CacheCallback implements AdConfig.InitListener {
	private final HttpCacheTest activity;

	CacheCallback(HttpCacheTest activity) {
		this.activity = activity;
	}

	@Override
	public void onInit(boolean success) {
		Logger.info("ad init for " + activity.getLocalClassName() + ": " + success);
	}
}
