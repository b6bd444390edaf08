package com.zensalio.drug.netrequest;

/**
 * 检索提示: one page of names matching name.
 */
public class SmartSearchRequestModel extends BaseRequestModel {

	public SmartSearchRequestModel(String url,String page,String name){
		super(url);
		this.page = page;
		this.name = name;
		init(this);
	}

	public String page;
	public String name;
}
