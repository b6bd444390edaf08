/*
 * Routes a login through one pluggable handler: callers set the handler class and callback on the
 * single enum instance, then call login, which builds a fresh handler and starts it. The hosting
 * activity must forward its onActivityResult here so that the most recent handler can finish the
 * flow; before any login it returns false.
 */
package com.android.thirdloginshare.login.manager;

import android.app.Activity;
import android.content.Intent;

import com.android.thirdloginshare.login.api.LoginCallback;
import com.android.thirdloginshare.login.api.LoginHandler;

/**
 * 登录管理
 * 
 */
public enum LoginManager {

	INSTANCE;
	private Class<? extends LoginHandler> handlerClass;
	private LoginCallback callback;
	private LoginHandler handler;

	/**
	 * 初始化操作handler
	 * 每次需要实现登录操作之前，需要调用此方法，把操作类的Class类型传入
	 * @param handlerClass 所要使用的操作Class
	 * @return 当前LoginManager
	 */
	public LoginManager setHandlerClass(Class<? extends LoginHandler> handlerClass) {
		this.handlerClass = handlerClass;
		return this;
	}

	/**
	 * 初始化回调，如需接受登录授权结果，使用改方法注册
	 * @param callback 登录授权结果回调
	 * @return LoginManager
	 */
	public LoginManager setCallback(LoginCallback callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * 实现登录功能，配置好参数以后，调用此方法将实现相应类型的登录
	 * @param activity 当前activity
	 */
	public void login(Activity activity) {
		try {
			// newInstance needs a public no-argument constructor; a null handlerClass or a failing
			// constructor throws here, is caught below and is only printed, so no login starts.
			handler = handlerClass.newInstance();
			handler.login(activity, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 登录返回结果处理
	 * 需要实现onActivityResult的地方必须调用此方法
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return handler != null && handler.onActivityResult(requestCode, resultCode, data);
	}
	
	public LoginCallback getCallback() {
		return callback;
	}
}
