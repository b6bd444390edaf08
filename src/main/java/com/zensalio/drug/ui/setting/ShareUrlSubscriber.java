/*
 * Copies shareUrl and shareWxUrl from the server's user data into the seed center's appShareUrl
 * and wxShareUrl, then calls convertUrl.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ShareUrlModel;

class ShareUrlSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	ShareUrlSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object shareUrl) {
		handleShareUrl((ShareUrlModel) shareUrl);
	}

	public void handleShareUrl(ShareUrlModel shareUrlModel) {
		activity.appShareUrl = shareUrlModel.user.shareUrl;
		activity.wxShareUrl = shareUrlModel.user.shareWxUrl;

		// convertUrl runs only after both fields are set.
		activity.convertUrl();
	}
}
