/*
 * Bundles a verification code with the user's token, uid, type and phone for checking; the
 * constructor sets all five fields and only then calls init(this).
 */
package com.zensalio.drug.netrequest;

/**
 * 验证验证码 of the logged-in user.
 */
public class VerifyVerifyCodeModel extends BaseRequestModel {

	public VerifyVerifyCodeModel(String url,String verification,String token,String uid,String type,String phone){
		super(url);
		this.verification = verification;
		this.token = token;
		this.uid = uid;
		this.type = type;
		this.phone = phone;
		init(this);
	}

	public String verification;
	public String token;
	public String uid;
	public String type;
	public String phone;
}
