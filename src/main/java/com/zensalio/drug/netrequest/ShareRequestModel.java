package com.zensalio.drug.netrequest;

/**
 * 分享记录: who shared, and where (type).
 */
public class ShareRequestModel extends BaseRequestModel {

	public ShareRequestModel(String url,String userid,String type){
		super(url);
		this.userid = userid;
		this.type = type;
		init(this);
	}

	public String userid;
	public String type;
}
