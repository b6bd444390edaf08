package com.zensalio.drug.netrequest;

/**
 * 短信/邮件验证码: sent to phone or mail; type tells what it is for (the short form sends none).
 */
public class VerificationCodeModel extends BaseRequestModel {

	public VerificationCodeModel(String url,String mail,String phone,String type,String token){
		super(url);
		this.mail = mail;
		this.phone = phone;
		this.type = type;
		this.token = token;
		init(this);
	}

	public VerificationCodeModel(String url,String mail,String token,String phone){
		super(url);
		this.mail = mail;
		this.token = token;
		this.phone = phone;
		init(this);
	}

	public String mail;
	public String phone;
	public String type;
	public String token;
}
