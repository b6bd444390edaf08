/*
 * Holds a phone number and type for ApiRequest.getTestVerficode. init reads both after assignment.
 */
package com.zensalio.drug.netrequest;

public class GetverificationRequestModel extends BaseRequestModel {
	public GetverificationRequestModel(String url,String phoneno,String type){
		
		super(url);
		this.phoneno = phoneno;
		this.type = type;
		init(this);
	}
	
	public String phoneno;
	public String type;
	

	
}
