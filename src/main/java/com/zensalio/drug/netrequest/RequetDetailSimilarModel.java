package com.zensalio.drug.netrequest;

/**
 * 同类药品 of one drug, for the user (uid "" for a guest).
 */
public class RequetDetailSimilarModel extends BaseRequestModel {

	public RequetDetailSimilarModel(String url,String nid,String uid){
		super(url);
		this.nid = nid;
		this.uid = uid;
		init(this);
	}

	public String nid;
	public String uid;
}
