/*
 * Carries uid and bookid. ApiRequest uses it with both the shelf-add and shelf-delete URLs.
 */
package com.zensalio.drug.netrequest;

/****
 * <p>移动图书至书架</p>
 * **/

public class BookShelfaddRequestModel extends BaseRequestModel {

	public String uid;
	public String bookid;
	public BookShelfaddRequestModel(String url,String uid,String bookid){
		super(url);
		this.uid = uid;
		this.bookid =bookid;
		init(this);
	}
}
