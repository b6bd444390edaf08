/*
 * Serializable holder for a third-party login's open id, nickname, access token, platform and
 * login type, so it can travel as an Intent extra, as YDThirdVerifyCodeActivity.start does.
 */
package com.zensalio.drug.user.login;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    public String openId;
    public String nickname;
    public String accessToken;
    public String platform;
    /**
     * Stays -1 until setLoginType is called; the verify activity sends it as text, so an unset
     * value reaches the server as "-1".
     */
    public int loginType = -1;

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPlatform() {
        return platform;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
