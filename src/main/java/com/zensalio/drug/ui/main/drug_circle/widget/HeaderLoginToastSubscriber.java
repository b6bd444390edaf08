/*
 * Shows a fixed message in the header view's context each time a Void event arrives; onNext passes
 * each event to toastIfLoggedIn, which does the login check.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class HeaderLoginToastSubscriber extends SimpleSubscriber<Void> {
	final AdapterItemHeaderView headerView;
	final String message;

	HeaderLoginToastSubscriber(AdapterItemHeaderView headerView, String message) {
		this.headerView = headerView;
		this.message = message;
	}

	@Override
	public void onNext(Void aVoid) {
		toastIfLoggedIn(aVoid);
	}

	/**
	 * The message is toasted only when ensureLogin returns true. Otherwise nothing is shown.
	 */
	public void toastIfLoggedIn(Void aVoid) {
		// The header's context serves both the login check and the toast.
		if (UserManager.getInstance().ensureLogin(headerView.context)) {
			ToastUtil.show(headerView.context, message);
		}
	}
}
