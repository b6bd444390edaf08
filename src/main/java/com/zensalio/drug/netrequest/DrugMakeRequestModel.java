package com.zensalio.drug.netrequest;

/**
 * 研发/生产 entries of one drug.
 */
public class DrugMakeRequestModel extends BaseRequestModel {

	public DrugMakeRequestModel(String url,String nid){
		super(url);
		this.nid = nid;
		init(this);
	}

	public String nid;
}
