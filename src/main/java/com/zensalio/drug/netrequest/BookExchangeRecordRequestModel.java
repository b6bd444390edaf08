package com.zensalio.drug.netrequest;

public class BookExchangeRecordRequestModel extends BaseRequestModel {

	public BookExchangeRecordRequestModel(String url,String count,String page,String uid){
		super(url);
		this.count = count;
		this.page = page;
		this.userid = uid;
		// client_types is always "11" and has no setter. init runs last, so values changed through
		// the setters below need another init.
		this.client_types = "11";
		init(this);
	}
	
	public String count;
	public String page;
	public String userid;
	
	public String client_types;
	
	/**
	 * 获取
	 * @return count
	 */
	public String getCount() {
		return count;
	}
	/**
	 * 获取
	 * @return page
	 */
	public String getPage() {
		return page;
	}
	/**
	 * 获取
	 * @return userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * 设置
	 * @param page
	 */
	public void setPage(String page) {
		this.page = page;
	}
	/**
	 * 设置
	 * @param userid
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * 设置
	 * @param count
	 */
	public void setCount(String count) {
		this.count = count;
	}

	
}
