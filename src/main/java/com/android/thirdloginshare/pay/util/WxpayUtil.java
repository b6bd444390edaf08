/*
 * Sends WeChat payments: constructing it registers the configured app and stores the api in a
 * static field that WxpayRunnable uses, and pay then queues the request on the two-thread pool.
 * The callback is kept statically for later lookup through getCallback.
 */
package com.android.thirdloginshare.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.android.thirdloginshare.pay.callback.WeixinPayCallback;
import com.android.thirdloginshare.config.AppConfig;

/**
 * 微信支付处理工具类
 * 
 */
public class WxpayUtil {
	static IWXAPI api;
	public static WeixinPayCallback callback;

	public WxpayUtil(Context context) {
		String appId = AppConfig.getInstance().getWechatAppId();
		// An empty app id leaves any api from an earlier instance in place.
		if (!TextUtils.isEmpty(appId)) {
			api = WXAPIFactory.createWXAPI(context, appId);
			api.registerApp(appId);
		}
	}

	/**
	 * 调用微信支付
	 * 
	 * 
	 * @param req
	 *            支付请求参数实体
	 * @param callback
	 *            回调
	 */
	public void pay(PayReq req, WeixinPayCallback callback) {
		if (req != null && api != null) {
			WxpayUtil.callback = callback;
			if (isWechatAvailable(api)) {
				ThreadPoolManager.getTwoPool().execute(
						WxpayRunnable.create(req));
			} else {
				// this.callback names the static field, already set to the parameter above.
				if (this.callback != null) {
					this.callback.notSupport();
				}
			}
		}
	}

	/**
	 * 判断是否安装了微信且支持该API
	 */
	public static boolean isWechatAvailable(IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	/**
	 * 获取回调实例
	 * 
	 * @return WeixinPayCallback
	 */
	public static WeixinPayCallback getCallback() {
		return callback;
	}

	public static IWXAPI getApi() {
		return api;
	}
}
