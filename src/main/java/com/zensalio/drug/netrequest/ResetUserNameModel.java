/*
 * Takes the url, a mail and a phone, and assigns both before the final init(this) call.
 */
package com.zensalio.drug.netrequest;

/**
 * 找回用户名: by mail or phone.
 */
public class ResetUserNameModel extends BaseRequestModel {

	public ResetUserNameModel(String url,String mail,String phone){
		super(url);
		this.mail = mail;
		this.phone = phone;
		init(this);
	}

	public String mail;
	public String phone;
}
