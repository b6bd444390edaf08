package com.zensalio.drug.netrequest;

/**
 * 药品分类 of the user (uid "" for a guest).
 */
public class PhoneDrugRequestModel extends BaseRequestModel {

	public PhoneDrugRequestModel(String url,String uid){
		super(url);
		this.uid = uid;
		init(this);
	}

	public String uid;
}
