/*
 * Takes the url, mail, phone, type and verification code; each is assigned before init(this),
 * which runs last in the constructor.
 */
package com.zensalio.drug.netrequest;

/**
 * 重置密码 after the code was checked.
 */
public class Requestpasswd extends BaseRequestModel {

	public Requestpasswd(String url,String mail,String phone,String type,String verification){
		super(url);
		this.mail = mail;
		this.phone = phone;
		this.type = type;
		this.verification = verification;
		init(this);
	}

	public String mail;
	public String phone;
	public String type;
	public String verification;
}
