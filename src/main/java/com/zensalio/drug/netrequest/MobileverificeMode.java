/*
 * Carries phone, type, uid and verification for ApiRequest.oldmoblieVerificate. client_types "11"
 * is set by its initializer before the constructor body, so init sees it too.
 */
package com.zensalio.drug.netrequest;

public class MobileverificeMode extends BaseRequestModel {
	public MobileverificeMode(String url,String phone,String type,String uid,String verification){
		
		super(url);
		this.phone = phone;
		this.type = type;
		this.uid = uid;
		this.verification = verification;
		init(this);
	}
	
	public String phone;
	public String type;
	public String client_types = "11";
	public String uid;
	public String verification;

	
}
