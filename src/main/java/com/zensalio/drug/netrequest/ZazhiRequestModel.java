package com.zensalio.drug.netrequest;

/**
 * 杂志 (journal) entries of one drug.
 */
public class ZazhiRequestModel extends BaseRequestModel {

	public ZazhiRequestModel(String url,String nid){
		super(url);
		this.nid = nid;
		init(this);
	}

	public String nid;
}
