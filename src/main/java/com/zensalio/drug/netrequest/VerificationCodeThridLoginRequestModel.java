/*
 * Carries the fields for binding a phone to a third-party login: phone, code, user id, loginType
 * and whether, all as strings. All five are assigned before the closing init(this) call.
 */
package com.zensalio.drug.netrequest;

/**
 * 第三方登录绑定手机: the phone, its code, the user and the login platform.
 */
public class VerificationCodeThridLoginRequestModel extends BaseRequestModel {

	public VerificationCodeThridLoginRequestModel(String url,String phone,String verification,String uid,String loginType,String whether){
		super(url);
		this.phone = phone;
		this.verification = verification;
		this.uid = uid;
		this.loginType = loginType;
		this.whether = whether;
		init(this);
	}

	public String phone;
	public String verification;
	public String uid;
	public String loginType;
	public String whether;
}
