/*
 * Receives the outcome of a third-party login: authorization, user profile, failure or
 * cancellation.
 */
package com.android.thirdloginshare.login.api;

/**
 * 第三方登录结果回调：onSuccess 收到授权结果（token），onBindResult 收到用户资料。
 */
public interface LoginCallback {

    void onSuccess(Object ret);

    void onBindResult(Object ret);

    void onError(Exception e);

    void onCancel();
}
