/*
 * Request model carrying a book id, a uid and the fixed client_types "11". init runs last, so it
 * sees all three.
 */
package com.zensalio.drug.netrequest;

public class BookDetailRecordModel extends BaseRequestModel {

	public String bookid;
    public String client_types;
    public String uid;
    
    public BookDetailRecordModel(String url,String bookid,String uid) {
    	super(url);
    	this.bookid = bookid;
    	this.uid = uid;
    	this.client_types = "11";
    	init(this);
    }
}
