/*
 * Drives Weibo SSO login and then loads the user's profile. login needs app key, redirect URL and
 * scope all set, clears any stored session and starts authorization; the activity must forward
 * onActivityResult so the SDK can deliver the outcome to WeiboAuthCallback. A valid token is saved
 * and reported, then a profile query runs whose answer arrives at WeiboRequestListener.
 */
package com.android.thirdloginshare.login.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.api.LoginHandler;
import com.android.thirdloginshare.config.AppConfig;
import com.android.thirdloginshare.login.weibo.WeiboUserInfoRequest;
import com.android.thirdloginshare.login.weibo.SessionStore;

/**
 * 微博登录处理器
 * 
 */
public class WeiboLoginHandler implements LoginHandler {
	private Activity activity;
	private SsoHandler ssoHandler;
	/**
	 * Holds this handler so the listener reads the package-private callback field below.
	 */
	private RequestListener requestListener = new WeiboRequestListener(this);
	LoginCallback callback;

	@Override
	public void login(Activity activity, LoginCallback callback) {
		String appKey = AppConfig.getInstance().getWeiboAppKey();
		String redirectUrl = AppConfig.getInstance().getWeiboRedirectUrl();
		String scope = AppConfig.getInstance().getWeiboScope();
		if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(redirectUrl)
				&& !TextUtils.isEmpty(scope)) {
			this.activity = activity;
			this.callback = callback;
			// Clearing first means a failed or cancelled attempt leaves no earlier token stored.
			SessionStore.clear(activity);
			AuthInfo authInfo = new AuthInfo(activity, appKey, redirectUrl,
					scope);
			ssoHandler = new SsoHandler(activity, authInfo);
			ssoHandler.authorize(new WeiboAuthCallback());
		}
	}

	private class WeiboAuthCallback implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle bundle) {
			// 从 Bundle 中解析 Token
			Oauth2AccessToken token = Oauth2AccessToken
					.parseAccessToken(bundle);
			// A null or expired token takes the error branch, which reports the bundle's code
			// value as the exception message.
			if (token != null && token.isSessionValid()) {
				SessionStore.save(activity, token);
				// 获取授权结果
				if (callback != null) {
					callback.onSuccess(token);
				}
				// With no app key the user is still reported as logged in, but no profile request
				// is made.
				String appKey = AppConfig.getInstance().getWeiboAppKey();
				if (!TextUtils.isEmpty(appKey)) {
					// 返回成功则立即获取用户信息
					WeiboUserInfoRequest request = new WeiboUserInfoRequest(
							activity, appKey, token);
					request.query(Long.parseLong(token.getUid()), requestListener);
				}
			} else {
				// 授权失败时返回错误码
				String code = bundle.getString("code");
				if (callback != null) {
					callback.onError(new Exception(code));
				}
			}
		}

		@Override
		public void onCancel() {
			if (callback != null) {
				callback.onCancel();
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			if (callback != null) {
				callback.onError(e);
			}
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Before any login both are null and the result is left for other handlers.
		if (callback != null && ssoHandler != null) {
			// SSO 授权回调
			// 重要：发起 SSO 登录的 Activity 必须重写 onActivityResult
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			return true;
		} else {
			return false;
		}
	}
}
