/*
 * Receives the Weibo profile response and passes it to the owning handler's callback: a non-empty
 * response is parsed into a WeiboUser and sent to onBindResult, and an SDK error goes to onError.
 */
package com.android.thirdloginshare.login.manager;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import com.android.thirdloginshare.login.weibo.WeiboUser;

/**
 * 微博登录获取数据回调处理
 * 
 */
class WeiboRequestListener implements RequestListener {
	final WeiboLoginHandler handler;

	WeiboRequestListener(WeiboLoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onComplete(String response) {
		// An empty or null response is dropped with no callback.
		if (!TextUtils.isEmpty(response)) {
			// 将JSON串解析成 WeiboUser 对象
			WeiboUser user = WeiboUser.parse(response);
			if (handler.callback != null)
				handler.callback.onBindResult(user);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (handler.callback != null)
			handler.callback.onError(e);
	}
}
