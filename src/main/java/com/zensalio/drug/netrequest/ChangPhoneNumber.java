/*
 * Carries uid, new phone, token, verification code and type for ApiRequest.Phonechange. init turns
 * these fields into params.
 */
package com.zensalio.drug.netrequest;

public class ChangPhoneNumber extends BaseRequestModel {

	public ChangPhoneNumber(String url,String uid,String phone,String token,String verification,String type){
		super(url);
		this.uid = uid;
		this.phone = phone;
		this.token = token;
		this.verification = verification;
		this.type = type;
		init(this);
		
	}
	
	public String uid;
	public String verification;
	public String type;
	public String phone;
	public String token;
	
	
}
