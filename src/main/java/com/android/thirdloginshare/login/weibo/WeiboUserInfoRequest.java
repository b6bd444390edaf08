/*
 * Answers each query at once, on the caller's thread, by handing the listener a WeiboException
 * that carries the uid.
 */
package com.android.thirdloginshare.login.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 查询微博用户资料。微博的开放接口在此不可用，查询以异常结束。
 */
public class WeiboUserInfoRequest {

    private final Oauth2AccessToken token;

    public WeiboUserInfoRequest(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    /**
     * No other listener method is ever called, so callers only reach their failure path.
     */
    public void query(long uid, RequestListener listener) {
        listener.onWeiboException(new WeiboException("weibo user api unavailable: " + uid));
    }
}
