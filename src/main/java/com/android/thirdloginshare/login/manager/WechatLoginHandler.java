/*
 * Starts WeChat authorization for the login flow: login registers the app with the configured id
 * and sends an auth request for the user-info scope. Without an app id nothing happens and no
 * callback fires; without a usable WeChat app the callback gets an error instead.
 */
package com.android.thirdloginshare.login.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.api.LoginHandler;
import com.android.thirdloginshare.config.AppConfig;

/**
 * 微信登录处理器
 * 
 */
public class WechatLoginHandler implements LoginHandler {
	/**
	 * Static, so each login replaces the api that every instance uses.
	 */
	private static IWXAPI api;
	private LoginCallback callback;

	@Override
	public void login(Activity activity, LoginCallback callback) {
		String appId = AppConfig.getInstance().getWechatAppId();
		if (!TextUtils.isEmpty(appId)) {
			api = WXAPIFactory.createWXAPI(activity, appId, true);
			api.registerApp(appId);
			this.callback = callback;
			sendAuthRequest();
		}
	}

	private void sendAuthRequest() {
		if (isWechatAvailable(api)) {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo";
			api.sendReq(req);
		} else {
			if (callback != null) {
				callback.onError(new Exception("not support"));
			}
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// The intent is not read; any call after a login that stored a callback reports handled.
		return callback != null;
	}

	/**
	 * 判断是否安装了微信且支持该API
	 */
	public static boolean isWechatAvailable(IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}
}
