package com.zensalio.drug.netrequest;

public class BeanExchangeRecordRequestModel extends BaseRequestModel {

	public BeanExchangeRecordRequestModel(String url,String count,String page,String uid){
		super(url);
		this.count = count;
		this.page = page;
		this.userid = uid;
		// init runs last, after every field is assigned. The setters below only change fields, so
		// call init again after using them.
		init(this);
	}

	public String count;
	public String page;
	public String userid;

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
