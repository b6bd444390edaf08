package com.miravel.ads.sdk.act;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the landing page's load progress in its bar, hidden once the page has loaded.
 */
final class LandingChromeClient extends WebChromeClient {
	private final MVLandingPage page;

	LandingChromeClient(MVLandingPage page) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		page.progressBar.setProgress(newProgress);
		page.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
	}
}
