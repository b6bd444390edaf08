/*
 * Stores the shortened URL from a successful request in the activity's helpUrl; a failure leaves
 * helpUrl unchanged.
 */
package com.zensalio.drug.ui.setting;

import com.zensalio.drug.webviews.ShortUrlUtil;

class ShareWxUrlCallback implements ShortUrlUtil.ShortUrlCallback {
	final SeedCenterActivity activity;

	ShareWxUrlCallback(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ShortUrlUtil.ShortUrlInfo shortUrlInfo) {
		activity.helpUrl = shortUrlInfo.getShortUrl();
	}

	@Override
	public void onError() {
	}
}
