/*
 * Carries mail, type and userid for ApiRequest.getEmailVerificationCode. init reads them after
 * assignment.
 */
package com.zensalio.drug.netrequest;

public class EmailBindRequestModel extends BaseRequestModel {

	public EmailBindRequestModel(String url,String mail,String type,String userid){
		super(url);
		this.mail = mail;
		this.type = type;
		this.userid = userid;
		init(this);
	}
	
	public String type;
	public String mail;
	public String userid;
	
}
