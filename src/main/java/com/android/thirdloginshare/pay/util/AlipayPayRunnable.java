/*
 * Performs one Alipay payment as a Runnable so the blocking SDK call stays off the caller's
 * thread; the result string goes to the callback on the worker thread that ran it.
 */
package com.android.thirdloginshare.pay.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import com.android.thirdloginshare.pay.callback.AliPayCallback;

/**
 * 支付宝支付线程执行
 * 
 */
final class AlipayPayRunnable implements Runnable {
	private final AliPayCallback callback;
	private final String orderInfo;
	private final Activity activity;

	private AlipayPayRunnable(Activity activity, String orderInfo,
			AliPayCallback callback) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		this.callback = callback;
	}

	public static Runnable create(Activity activity, String orderInfo,
			AliPayCallback callback) {
		return new AlipayPayRunnable(activity, orderInfo, callback);
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo, true);
		// The callback may be null, in which case the payment still runs and its result is
		// discarded.
		if (callback != null) {
			callback.payResult(result);
		}
	}
}
