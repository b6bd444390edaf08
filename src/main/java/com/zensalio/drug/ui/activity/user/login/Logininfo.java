/*
 * Serializable holder for a third-party login's nickname, open id, avatar URL, access token and
 * login type. It is passed between screens as an Intent extra and handed to LoginInfoManager.
 */
package com.zensalio.drug.ui.activity.user.login;

import java.io.Serializable;

/*==========================
* 类用途：三方用户登录返回数据
*===========================
*/
public class Logininfo implements Serializable
{
	public String nickName;
	public String openId;
	public String avatarUrl;
	public String accessToken;
	/**
	 * Stays -1 until it is set; PhoneVerifyActivity sends it as a string, so an unset value goes
	 * out as "-1".
	 */
	public int loginType = -1;

	public String getAccessToken()
	{
		return accessToken;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getOpenId()
	{
		return openId;
	}

	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setOpenId(String openId)
	{
		this.openId = openId;
	}

	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}

	public int getLoginType()
	{
		return loginType;
	}

	public void setLoginType(int loginType)
	{
		this.loginType = loginType;
	}
}
