/*
 * Book list request holding uid, page, book type, key, type, client_types "11" and an empty count.
 * Both constructors end in init, so params reflect these values.
 */
package com.zensalio.drug.netrequest;

public class BooktolistRequestModel extends BaseRequestModel {

	public BooktolistRequestModel(String url,String uid,String page ,CharSequence booktype,String key, String type){
		super(url);
		this.uid = uid;
		this.page=page;
		this.booktype=booktype;
		this.bookkey=key;
		this.client_types="11";
		this.type=type;
		init(this);
	}
	public BooktolistRequestModel(String url,String uid,String page ,CharSequence booktype){
		// The short constructor passes empty strings for key and type, so both fields hold empty
		// strings rather than null.
		this(url,uid,page,booktype,"","");
	}
	
	public String page;
	public CharSequence booktype;
	public String bookkey;
	public String client_types;
	public String type;
	//根据uid,获取账户中书籍的列表
    public String uid;
    public String count = "";
    
}
