/*
 * Request carrying a uid with client_types "11". init runs after both are set, so it sees them.
 */
package com.zensalio.drug.netrequest;

/***
 * <p>图书同步</p>
 * **/
public class BookShelfSyncRequestModel extends BaseRequestModel{

	public String uid;
	public String client_types;
	
	public BookShelfSyncRequestModel(String url,String uid){
		super(url);
		this.uid = uid;
		this.client_types = "11";
		init(this);
	}
}
