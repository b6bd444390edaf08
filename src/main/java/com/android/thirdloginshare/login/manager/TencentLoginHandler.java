/*
 * Runs QQ login through the Tencent SDK and then fetches the user's profile. login creates the
 * shared SDK instance and starts authorization; the hosting activity's result reaches
 * onActivityResult, which hands the data back to the SDK and on to a QqLoginListener. That
 * listener, in login mode, stores the token, reports success and launches a profile request with a
 * second listener in user-info mode, whose result is reported through onBindResult.
 */
package com.android.thirdloginshare.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.api.LoginHandler;
import com.android.thirdloginshare.config.AppConfig;
import com.android.thirdloginshare.login.qq.LoginResult;
import com.android.thirdloginshare.login.qq.UserInfoResult;

import org.json.JSONObject;

/**
 * QQ登录处理类
 * 
 */
public class TencentLoginHandler implements LoginHandler {
	/**
	 * Static, so every handler instance shares the last created SDK object.
	 */
	private static Tencent tencent;
	private QqLoginListener listener;
	private Activity activity;
	private LoginCallback callback;

	/**
	 * Mode tags that pick which branch handleResult takes.
	 */
	private final int userInfoMode = 0;
	private final int loginMode = 1;

	/**
	 * A missing key makes getString throw, which is swallowed, so the SDK keeps its previous
	 * token.
	 */
	private void saveToken(JSONObject token) {
		try {
			String accessToken = token.getString("access_token");
			String time = token.getString("expires_in");
			String openId = token.getString("openid");
			if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(time)
					&& !TextUtils.isEmpty(openId)) {
				if (tencent != null) {
					tencent.setAccessToken(accessToken, time);
					tencent.setOpenId(openId);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void login(Activity activity, LoginCallback callback) {
		String appId = AppConfig.getInstance().getQqAppId();
		if (!TextUtils.isEmpty(appId))
			tencent = Tencent.createInstance(appId, activity);
		if (tencent != null) {
			// With a valid session it only logs out; no login is started, so the callback gets
			// nothing from this call.
			if (!tencent.isSessionValid()) {
				listener = new QqLoginListener(activity, loginMode);
				tencent.login(activity, "all", listener);
			} else {
				tencent.logout(activity);
			}
			this.activity = activity;
			this.callback = callback;
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// QQ登录的请求码
		if (requestCode == 11101) {
			tencent.handleLoginData(data, listener);
			return true;
		}
		return false;
	}

	class QqLoginListener implements IUiListener {
		private Context context;
		private int mode;

		public QqLoginListener(Context context, int mode) {
			this.context = context;
			this.mode = mode;
		}

		// 当授权成功后，操作代码
		@Override
		public void onComplete(Object value) {
			handleResult((JSONObject) value);
		}

		protected void handleResult(Object value) {
			// A successful login yields two callbacks in order: onSuccess with the parsed login
			// result, then onBindResult once the profile request answers.
			if (mode == loginMode) {
				LoginResult result = LoginResult
						.parse(value.toString());
				saveToken((JSONObject) value);
				if (callback != null) {
					callback.onSuccess(result);
				}
				UserInfo info = new UserInfo(context, tencent.getQQToken());
				// 登录成功后请求用户信息
				info.getUserInfo(new QqLoginListener(activity, userInfoMode));
			} else {
				UserInfoResult result = UserInfoResult
						.parse(value.toString());
				if (callback != null) {
					callback.onBindResult(result);
				}
			}
		}

		@Override
		public void onError(UiError error) {
			if (callback != null) {
				callback.onError(new Exception(error.errorDetail));
			}
		}

		@Override
		public void onCancel() {
			if (callback != null) {
				callback.onCancel();
			}
		}
	}
}
