/*
 * On each emitted item, asks the seed center to share its wxShareUrl, helpUrl, shareWxTitle and
 * shareWxContent. The icon file comes from Utility.getDownloadFile, and the first argument is the
 * fixed value 16.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class ShareWxSubscriber extends SimpleSubscriber {
	final SeedCenterActivity activity;

	ShareWxSubscriber(SeedCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object click) {
		onShareWx((Void) click);
	}

	public void onShareWx(Void aVoid) {
		activity.shareContent(
				16, activity.wxShareUrl,
				activity.helpUrl, activity.shareWxTitle,
				activity.shareWxContent, Utility.getDownloadFile(R.mipmap.share_wx, "default_share_wx_icon"));
	}
}
