package com.miravel.ads.sdk.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the landing page inside its web view.
 */
final class LandingWebViewClient extends WebViewClient {
	private final MVLandingPage page;

	LandingWebViewClient(MVLandingPage page) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
