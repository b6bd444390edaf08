/*
 * Sends one WeChat pay request as a pool task, reading the shared api from WxpayUtil when it runs
 * rather than when it is created.
 */
package com.android.thirdloginshare.pay.util;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 微信支付线程
 * 
 */
final class WxpayRunnable implements Runnable {
	private final PayReq request;

	private WxpayRunnable(PayReq request) {
		this.request = request;
	}

	public static Runnable create(PayReq request) {
		return new WxpayRunnable(request);
	}

	@Override
	public void run() {
		WxpayUtil.api.sendReq(request);
	}
}
