/*
 * Paged book list request that maps pagecount to pageSize and page to start. client_types is
 * initialized before the constructor body runs, so init sees it.
 */
package com.zensalio.drug.netrequest;

/**
 * 
 * @desc  图书列表
 */
public class MainBooklistModel extends BaseRequestModel {

	public MainBooklistModel(String url,String pagecount,String page,String uid)
	{
		super(url);
		this.pageSize = pagecount;
		this.start = page;
		this.uid = uid;
		init(this);
	}
	
	public String pageSize;

	public String start;
	
	public String uid;
	
	public String client_types = "11";
	
	
	
}
