/*
 * Request carrying a uid with client_types "11". Calling setUid after construction changes the
 * field but not params, because init runs only in the constructor.
 */
package com.zensalio.drug.netrequest;

public class DetailMoreBookRequestModel extends BaseRequestModel {

	public String uid;
	public String client_types;
	
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public DetailMoreBookRequestModel(String url,String uid){
		super(url);
		this.uid = uid;
		this.client_types = "11";
		init(this);
	}
   
	

}
