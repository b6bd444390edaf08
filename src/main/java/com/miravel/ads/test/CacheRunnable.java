package com.miravel.ads.test;

import android.net.http.HttpResponseCache;

import com.android.common.util.Logger;

import java.io.File;

/**
 * Off the UI thread: installs the HTTP response cache that the test screen checks.
 */
final class CacheRunnable implements Runnable {
	private final HttpCacheTest activity;

	CacheRunnable(HttpCacheTest activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpResponseCache.install(new File(activity.getCacheDir(), "http"), 10 * 1024 * 1024);
		} catch (Exception e) {
			Logger.error("HTTP cache: " + e.getMessage());
		}
	}
}
