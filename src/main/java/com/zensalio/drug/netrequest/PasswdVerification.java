/*
 * Holds mail, phone, type and verification code for checking a password-reset code.
 * ApiRequest.passwdVerification builds it, and init reads the fields.
 */
package com.zensalio.drug.netrequest;

public class PasswdVerification extends BaseRequestModel {

	public PasswdVerification(String url,String mail,String phone,String type,String verification){
		super(url);
		this.mail = mail;
		this.phone = phone;
		this.type = type;
		this.verification =verification;
		init(this);
	}
	
	public String mail;
	public String phone;
	public String type;
	public String verification;
	
	
	

	
	
	
}
