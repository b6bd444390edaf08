/*
 * Subscriber for a feedback request. It passes the host activity and start data up to
 * SimpleSubscriber, and hides the soft keyboard through the activity's selfRef once the stream
 * completes.
 */
package com.zensalio.drug.ui.setting;

import android.support.v7.app.AppCompatActivity;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.util.KeyboardHelper;

class FeedBackGouMaiSubscriber extends SimpleSubscriber {
	final FeedBackGouMaiActivity activity;

	FeedBackGouMaiSubscriber(FeedBackGouMaiActivity activity, AppCompatActivity appCompatActivity, Data startData) {
		super(appCompatActivity, startData);
		this.activity = activity;
	}

	@Override
	public void onNext(Object response) {
		showResult((String) response);
	}

	public void showResult(String result) {
	}

	@Override
	public void onCompleted() {
		super.onCompleted();

		KeyboardHelper.hideKeyboard(activity.selfRef);
	}
}
