/*
 * Takes the url and one drug's nid, assigning the nid before init(this) runs.
 */
package com.zensalio.drug.netrequest;

/**
 * 购买信息 of one drug.
 */
public class RequestDetaiGoumaiModel extends BaseRequestModel {

	public RequestDetaiGoumaiModel(String url,String nid){
		super(url);
		this.nid = nid;
		init(this);
	}

	public String nid;
}
