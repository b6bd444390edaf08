/*
 * Stores the shortened URL from a successful shortening request in the activity's inviteUrl; a
 * failure leaves inviteUrl as it was.
 */
package com.zensalio.drug.ui.setting;

import com.zensalio.drug.webviews.ShortUrlUtil;

class ShareUrlCallback implements ShortUrlUtil.ShortUrlCallback {
	final SeedCenterActivity activity;

	ShareUrlCallback(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ShortUrlUtil.ShortUrlInfo shortUrlInfo) {
		activity.inviteUrl = shortUrlInfo.getShortUrl();
	}

	@Override
	public void onError() {
	}
}
