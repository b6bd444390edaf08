package com.zensalio.drug.netrequest;

/**
 * 评价分析 of the user (uid "" for a guest).
 */
public class PhoneEvalRequestModel extends BaseRequestModel {

	public PhoneEvalRequestModel(String url,String uid){
		super(url);
		this.uid = uid;
		init(this);
	}

	public String uid;
}
