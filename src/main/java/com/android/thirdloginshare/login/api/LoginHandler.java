/*
 * One platform's login: login starts it, and the activity's results are then passed to
 * onActivityResult.
 */
package com.android.thirdloginshare.login.api;

import android.app.Activity;
import android.content.Intent;

/**
 * 一种第三方登录的实现，由 LoginManager 按 Class 创建。
 */
public interface LoginHandler {

    void login(Activity activity, LoginCallback callback);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
