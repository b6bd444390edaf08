package com.zensalio.drug.netrequest;

/**
 * 手机快捷登录: phone and code, with the encoded password when one is set.
 */
public class QuickLoginRequestModel extends BaseRequestModel {

	public QuickLoginRequestModel(String url,String passwd,String phone,String verification,String type,String device){
		super(url);
		this.passwd = passwd;
		this.phone = phone;
		this.verification = verification;
		this.type = type;
		this.device = device;
		init(this);
	}

	public String passwd;
	public String phone;
	public String verification;
	public String type;
	public String device;
}
