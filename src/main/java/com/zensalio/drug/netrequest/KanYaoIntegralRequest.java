/*
 * Carries token and uid for ApiRequest.kanYaoIntegral. init runs after both are set, so it sees
 * them.
 */
package com.zensalio.drug.netrequest;

public class KanYaoIntegralRequest extends BaseRequestModel {

	public KanYaoIntegralRequest(String url,String token,String uid){
		super(url);
		this.token = token;
		this.uid = uid;
		init(this);
	}
	
	public String token;
	public String uid;
}
