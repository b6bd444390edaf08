/*
 * Each time fragments resume, sets the privacy title and a PrivacyWebViewClient, then loads the CN
 * privacy URL when L equals "cn" ignoring case, or the default URL otherwise.
 */
package com.zensalio.drug.ui.activity;

import com.zensalio.drug.R;
import com.zensalio.drug.framework.ZensalioService;

import com.android.common.util.ResourceUtil;

public class PrivateActivity extends BaseUrlActivity {

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		myToolBar.setTitleText(ResourceUtil.getString(R.string.settings_privacybtn_text));

		_webview.setWebViewClient(new PrivacyWebViewClient(this));

		if (L.equalsIgnoreCase("cn")) {
			_webview.loadUrl(ZensalioService.SERVICE_PRIVACY_CN);
		} else {
			_webview.loadUrl(ZensalioService.SERVICE_PRIVACY);
		}
	}
}
