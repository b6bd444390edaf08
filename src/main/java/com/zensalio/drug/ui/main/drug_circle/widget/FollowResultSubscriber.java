/*
 * Rx subscriber for the result of a follow request. A successful result hides the header's follow
 * control, and any other result shows the server's message as a toast. An error is first passed to
 * the superclass, and then an OtherDeviceLoginException also brings up the other-device-login
 * dialog.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.exception.OtherDeviceLoginException;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.manager.UserManager;

class FollowResultSubscriber extends SimpleSubscriber<FollowResultBean> {
	final AdapterItemHeaderView headerView;
	final Context context;

	FollowResultSubscriber(AdapterItemHeaderView headerView, Context context) {
		this.headerView = headerView;
		this.context = context;
	}

	@Override
	public void onNext(FollowResultBean followResultBean) {
		handleFollowResult(followResultBean);
	}

	public void handleFollowResult(FollowResultBean followResultBean) {
		if (followResultBean.isSuccess()) {
			headerView.setFollowVisible(false);
		} else {
			ToastUtil.show(context, followResultBean.message);
		}
	}

	@Override
	public void onError(Throwable throwable) {
		super.onError(throwable);

		// The dialog needs an AppCompatActivity to host it, so for any other context only
		// super.onError runs.
		if (throwable instanceof OtherDeviceLoginException && context instanceof AppCompatActivity) {
			UserManager.getInstance().otherDeviceLoginDialog((AppCompatActivity) context);
		}
	}
}
