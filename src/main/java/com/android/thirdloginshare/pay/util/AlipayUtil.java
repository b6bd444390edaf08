/*
 * Builds the signed Alipay order string and hands it to the shared two-thread pool for payment.
 */
package com.android.thirdloginshare.pay.util;

import android.app.Activity;
import android.text.TextUtils;

import com.android.thirdloginshare.pay.callback.AliPayCallback;

/**
 * 支付宝支付工具类
 * 
 */
public class AlipayUtil {
	/**
	 * 获取支付宝支付签名类型
	 */
	public static String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 调用支付宝支付
	 * 
	 * 
	 * @param activity
	 *            当前Activity
	 * @param info
	 *            支付宝服务器通信请求信息
	 * @param sign
	 *            请求信息签名结果
	 * @param callback
	 *            回调处理
	 */
	public static void pay2(Activity activity, String info, String sign,
			AliPayCallback callback) {
		// Empty info or sign means no payment and no callback.
		if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(sign)) {
			StringBuilder sb = new StringBuilder();
			sb.append(info);
			// For info a=1 and sign xyz this yields a=1&sign="xyz"&sign_type="RSA".
			sb.append("&sign=\"").append(sign).append("\"&")
					.append(AlipayUtil.getSignType());
			String payInfo = sb.toString();
			// At most two payments run at once; more wait in the queue.
			ThreadPoolManager.getTwoPool().execute(
					AlipayPayRunnable.create(activity, payInfo, callback));
		}
	}
}
