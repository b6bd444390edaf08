package com.zensalio.drug.netrequest;

public class BookExchangeRequestModel extends BaseRequestModel {

	/**
	 * In buyBook, token receives the session_name and platform is fixed at "2".
	 */
	public BookExchangeRequestModel(String url,String bookid,String token,String uid,String platform){
		super(url);
		this.bookid = bookid;
		this.token = token;
		this.uid = uid;
		// client_types is always "11" and cannot be changed through a setter.
		this.client_types ="11";
		this.platform = platform;
		// This must stay the last step, so that every field is in params. Setters used later need
		// another init.
		init(this);
	}
	
	public String token;
	public String bookid;
	public String uid;
	public String client_types;
	public String platform;
	
	/**
	 * 获取
	 * @return token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * 获取
	 * @return bookid
	 */
	public String getBookid() {
		return bookid;
	}
	/**
	 * 获取
	 * @return uid
	 */
	public String getUid() {
		return uid;
	}
	/**
	 * 设置
	 * @param bookid
	 */
	public void setBookid(String bookid) {
		this.bookid = bookid;
	}
	/**
	 * 设置
	 * @param token
	 */
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * 设置
	 * @param uid
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * 获取
	 * @return platform
	 */
	public String getPlatform() {
		return platform;
	}
	/**
	 * 设置
	 * @param platform
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
