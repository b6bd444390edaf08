package com.zensalio.drug.netrequest;

/**
 * 首页 banner of the user (uid "" for a guest).
 */
public class BannerRequestModel extends BaseRequestModel {

	public BannerRequestModel(String url,String uid){
		super(url);
		this.uid = uid;
		init(this);
	}

	public String uid;
}
