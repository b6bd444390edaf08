/*
 * Holds mail, phone and type for requesting a password-reset code. init reads them after
 * assignment.
 */
package com.zensalio.drug.netrequest;

public class ForgotPwdVerficodeModel extends BaseRequestModel {

	public ForgotPwdVerficodeModel(String url,String mail,String phone,String type){
		super(url);
		this.mail = mail;
		this.phone = phone;
		this.type = type;
		init(this);
	}
    public String mail;
    public String phone;
    public String type;
    
}
